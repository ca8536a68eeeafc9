package nfc.reader;

import com.cashfree.pg.ui.hidden.nfc.NfcCardError;
import com.cashfree.pg.ui.hidden.nfc.model.EmvCard;

/**
 * Holds a card on success or an error from failure(). failure() always leaves card null, which
 * readCardSafely checks.
 */
public final class NfcReadResult {

  private EmvCard card;
  private NfcCardError error;

  public NfcReadResult(EmvCard card, NfcCardError error) {
    this.card = card;
    this.error = error;
  }

  public static NfcReadResult failure(NfcCardError error) {
    return new NfcReadResult(null, error);
  }

  public EmvCard getCard() {
    return this.card;
  }
}
