/*
 * Holds twenty-seven int constants, 0 through 26 with no gaps or repeats;
 * DataBinderMapperImpl.InnerBrLookup maps each one back to its field name as a String.
 */
package com.quareren.rummy;

/**
 * Binding variable ids, the keys of DataBinderMapperImpl.InnerBrLookup. The Impl classes use these
 * values as literals (player, of card_layout and game_player_view, is appended after them).
 */
public class BR {
  /**
   * 0 is the data binding library's id for all properties at once, so real variables start at 1.
   */
  public static final int _all = 0;

  public static final int balance = 1;

  public static final int canBuy = 2;

  public static final int data = 3;

  public static final int distribution = 4;

  public static final int dynamicPlan = 5;

  public static final int gameHistoryInfo = 6;

  public static final int host = 7;

  public static final int host2 = 8;

  public static final int isLive = 9;

  public static final int jaxConfig = 10;

  public static final int jaxStatus = 11;

  public static final int lostAmt = 12;

  public static final int ownUserData = 13;

  public static final int plan = 14;

  public static final int poolPrice = 15;

  public static final int rank = 16;

  public static final int round = 17;

  public static final int stage = 18;

  public static final int ticketTransaction = 19;

  public static final int title = 20;

  public static final int tourney = 21;

  public static final int transaction = 22;

  public static final int view = 23;

  public static final int viewModel = 24;

  public static final int wonAmt = 25;

  /**
   * At 26 it is the highest id, one below the 27 that InnerBrLookup's SparseArray is sized for.
   */
  public static final int player = 26;

}
