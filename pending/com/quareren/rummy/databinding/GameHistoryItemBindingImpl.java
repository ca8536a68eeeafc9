/*
 * Fills one game-history card from a GameHistory.Info. It sets a label and a buy-in amount with an
 * optional icon, the end status and its color, the creation time, the won amount with a cup icon
 * and a color, a details line, a players or games-played count with an icon, and the visibility of
 * rIconTvMe. setGameHistoryInfo stores the info and sets bit 0x1 of mDirtyFlags, and invalidateAll
 * sets bit 0x2; both request a rebind. executeBindings takes and clears those flags under the
 * object lock, derives every value from one read of the info, and writes the views only when bit
 * 0x1 or 0x2 was set. Whether the mode is exactly "Points" decides most of the choices.
 */
package com.quareren.rummy.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game_history.model.GameHistory;

public class GameHistoryItemBindingImpl extends GameHistoryItemBinding {

    /**
     * Both stay null, so mapBindings finds each of the nine bound views by its binding tag rather
     * than by view id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public GameHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: slot 0 is the root card and slots 1 to 8 are the
        // text views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GameHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the superclass as rIconTvMe, so this class keeps fields only for the
        // other eight views; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rIconTvMe.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // bind, so the views get filled even before any info is set, with null and zero inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 triggers the same full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any set or invalidate and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 6 is the only variable handled; other ids return false so the caller learns it was
        // not applied, and a value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 6 is the binding id of gameHistoryInfo
        if (6 == variableId) {
            setGameHistoryInfo((com.quareren.rummy.ui.game_history.model.GameHistory.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameHistoryInfo(@Nullable com.quareren.rummy.ui.game_history.model.GameHistory.Info GameHistoryInfo) {
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mGameHistoryInfo = GameHistoryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 6 before the rebind is queued; a null info is accepted
        // and gives null and zero values in executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass marks a
            // fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value below comes from the same object even if the setter runs
        // meanwhile.
        GameHistory.Info gameHistoryInfo = mGameHistoryInfo;
        boolean modeIsPoints;
        boolean wonAmountIsDash;
        boolean hasPoolValue;
        String buyInLabel;
        String mGameHistoryInfoWonAmountFormatted;
        String mGameHistoryInfoGameEndStatus;
        String mGameHistoryInfoBuyInAmountFormatted;
        int mGameHistoryInfoGameEndStatusColor;
        Drawable playersDrawable;
        int reentryVisibility;
        String mGameHistoryInfoDisplayMode;
        String mGameHistoryInfoCreationTime;
        int mGameHistoryInfoPoolValue;

        // bits 0x1 and 0x2 mark a changed or invalidated gameHistoryInfo
        if ((dirtyFlags & 0x3L) != 0) {
            boolean mGameHistoryInfoIsReentry;
            String mGameHistoryInfoMode;
            if (gameHistoryInfo != null) {
                mGameHistoryInfoGameEndStatus = gameHistoryInfo.getGameEndStatus();
                mGameHistoryInfoBuyInAmountFormatted = gameHistoryInfo.getBuyInAmountFormatted();
                mGameHistoryInfoDisplayMode = gameHistoryInfo.getDisplayMode();
                mGameHistoryInfoCreationTime = gameHistoryInfo.getCreationTime();
                mGameHistoryInfoMode = gameHistoryInfo.getMode();
                mGameHistoryInfoWonAmountFormatted = gameHistoryInfo.getWonAmountFormatted();
                mGameHistoryInfoIsReentry = gameHistoryInfo.isReentry();
                mGameHistoryInfoPoolValue = gameHistoryInfo.getPoolValue();
                mGameHistoryInfoGameEndStatusColor = gameHistoryInfo.getGameEndStatusColor();
            } else {
                // With no info every flag is false and every text null, so the mode counts as
                // non-Points and the won amount as not "-".
                mGameHistoryInfoIsReentry = false;
                mGameHistoryInfoPoolValue = 0;
                mGameHistoryInfoGameEndStatusColor = 0;
                mGameHistoryInfoMode = null;
                mGameHistoryInfoGameEndStatus = null;
                mGameHistoryInfoBuyInAmountFormatted = null;
                mGameHistoryInfoDisplayMode = null;
                mGameHistoryInfoCreationTime = null;
                mGameHistoryInfoWonAmountFormatted = null;
            }
            // Bits ORed into the local dirtyFlags never reach mDirtyFlags; they record which
            // branch was taken so later steps know which optional values to fetch, here 0x200000
            // for re-entry and 0x100000 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(mGameHistoryInfoIsReentry) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            modeIsPoints = false;
            if (mGameHistoryInfoMode != null) {
                // Exact, case-sensitive match; "points" or a null mode takes the non-Points
                // branch.
                modeIsPoints = mGameHistoryInfoMode.equals("Points");
            }
            if((dirtyFlags & 0x3L) != 0) {
                // In Points mode 0x80000 enables the point-value check and 0x20000000 the
                // games-played text; otherwise 0x4000000 enables the amount-type lookup and
                // 0x10000000 the total-players text.
                if(modeIsPoints) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(modeIsPoints) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            wonAmountIsDash = false;
            if (mGameHistoryInfoWonAmountFormatted != null) {
                // A won amount of exactly "-" gets no cup and is drawn black further down.
                wonAmountIsDash = mGameHistoryInfoWonAmountFormatted.equals("-");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(wonAmountIsDash) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        // Bit 0x10 marks a real won amount, which is what allows the cup drawable
                        // to be loaded below.
                        dirtyFlags |= 0x10L;
                }
            }

            // GONE rather than INVISIBLE, so the re-entry view takes no space when the game is not
            // a re-entry.
            reentryVisibility = mGameHistoryInfoIsReentry ? View.VISIBLE : View.GONE;
            // Only a zero pool value hides the pool number; any other value, negative included, is
            // shown.
            hasPoolValue = mGameHistoryInfoPoolValue != 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasPoolValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // Points games use the buy_in string resource, others the entry string.
            buyInLabel = this.mboundView1.getResources().getString(modeIsPoints ? R.string.buy_in : R.string.entry);
            // Only non-Points games get the green players icon, next to the total-players count.
            playersDrawable = modeIsPoints ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView8.getContext(), R.drawable.ic_players_green);
        } else {
            // Reached when neither bit 0x1 nor 0x2 is set; the final block then leaves every view
            // untouched.
            modeIsPoints = false;
            wonAmountIsDash = false;
            hasPoolValue = false;
            reentryVisibility = 0;
            buyInLabel = null;
            mGameHistoryInfoGameEndStatus = null;
            mGameHistoryInfoDisplayMode = null;
            mGameHistoryInfoBuyInAmountFormatted = null;
            playersDrawable = null;
            mGameHistoryInfoCreationTime = null;
            mGameHistoryInfoWonAmountFormatted = null;
            mGameHistoryInfoPoolValue = 0;
            mGameHistoryInfoGameEndStatusColor = 0;
        }

        // The point value is read only in Points mode (bit 0x80000) and must be above 0.0 for the
        // point-value suffix to appear.
        boolean pointValuePositive = (dirtyFlags & 0x80000L) != 0
                && (gameHistoryInfo != null ? gameHistoryInfo.getPointValue() : 0.0) > 0.0;
        // Concatenating with empty strings turns the int total into text, e.g. 6 becomes "6"; with
        // no info it becomes "0".
        String playersText = (dirtyFlags & 0x10000000L) != 0
                ? ("" + ("") + (gameHistoryInfo != null ? gameHistoryInfo.getTotalPlayers() : 0)) : null;
        // In Points mode this games-played text replaces the player count further down.
        String mGameHistoryInfoGamesPlayed = (dirtyFlags & 0x20000000L) != 0 && gameHistoryInfo != null
                ? gameHistoryInfo.getGamesPlayed() : null;
        // The trailing space separates the pool number from the display mode, e.g. 101 gives "101
        // ".
        String poolValueText = (dirtyFlags & 0x2000L) != 0 ? mGameHistoryInfoPoolValue + " " : null;
        Drawable cupDrawable;
        // Loaded only for a real won amount; Points games use the white cup, others the plain cup.
        if ((dirtyFlags & 0x10L) != 0) {
            cupDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), modeIsPoints ? R.drawable.cup_white : R.drawable.cup);
        } else {
            cupDrawable = null;
        }

        int wonAmountColor;
        if ((dirtyFlags & 0x3L) != 0) {
            // Black in Points mode or when the won amount is "-", golden otherwise; e.g. a
            // non-Points game that won "50" shows it in golden.
            boolean wonAmountBlack = modeIsPoints || wonAmountIsDash;
            if((dirtyFlags & 0x3L) != 0) {
                if(wonAmountBlack) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if (wonAmountBlack) {
                wonAmountColor = getColorFromResource(this.mboundView6, R.color.black);
            } else {
                wonAmountColor = getColorFromResource(this.mboundView6, R.color.golden);
            }
        } else {
            wonAmountColor = 0;
        }

        boolean amountTypeMissing;
        String mGameHistoryInfoAmountType;
        // The amount type is fetched only outside Points mode, and a null type counts as missing.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (gameHistoryInfo != null) {
                mGameHistoryInfoAmountType = gameHistoryInfo.getAmountType();
            } else {
                mGameHistoryInfoAmountType = null;
            }
            amountTypeMissing = mGameHistoryInfoAmountType == null;
        } else {
            mGameHistoryInfoAmountType = null;
            amountTypeMissing = false;
        }

        String poolValueDisplayMode;
        if ((dirtyFlags & 0x3L) != 0) {
            if (wonAmountIsDash) {
                cupDrawable = null;
            }
            // An empty prefix rather than null, so the details line then starts directly with the
            // display mode.
            if (!hasPoolValue) {
                poolValueText = "";
            }
            if (!modeIsPoints) {
                pointValuePositive = false;
            }
            // Points mode counts as a missing amount type, which below is treated as cash and so
            // gets no buy-in icon.
            if (modeIsPoints) {
                amountTypeMissing = true;
            }
            // Points games show games played in the players view instead of the total players.
            if (modeIsPoints) {
                playersText = mGameHistoryInfoGamesPlayed;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pointValuePositive) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(amountTypeMissing) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Example: pool 101 with display mode "Pool" gives "101 Pool"; pool 0 gives just
            // "Pool".
            poolValueDisplayMode = ("" + (poolValueText) + (mGameHistoryInfoDisplayMode));
        } else {
            amountTypeMissing = false;
            pointValuePositive = false;
            playersText = null;
            poolValueDisplayMode = null;
            cupDrawable = null;
        }

        // Built only when the point value is positive: " - " and the currency sign, followed by
        // the formatted point value.
        String pointValueText = (dirtyFlags & 0x8000L) != 0
                ? ("" + (" - \u20b9") + (gameHistoryInfo != null ? gameHistoryInfo.getPointValueFormatted() : null)) : null;

        boolean amountTypeIsCash;
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (gameHistoryInfo != null) {
                mGameHistoryInfoAmountType = gameHistoryInfo.getAmountType();
            }
            if (mGameHistoryInfoAmountType != null) {
                // Only the exact string "Cash" counts; any other non-null type goes on to the
                // token-or-ticket choice.
                amountTypeIsCash = mGameHistoryInfoAmountType.equals("Cash");
            } else {
                amountTypeIsCash = false;
            }
        } else {
            amountTypeIsCash = false;
        }

        String gameDetailsText;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!pointValuePositive) {
                pointValueText = "";
            }
            // A missing type, which includes every Points game, is handled as cash.
            if (amountTypeMissing) {
                amountTypeIsCash = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(amountTypeIsCash) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // Worked example: Points mode, pool 0, display mode "Deals" and point value 0.5
            // formatted "0.50" give "Deals", then " - ", the currency sign and "0.50"; non-Points
            // games never get the suffix.
            gameDetailsText = ("" + (poolValueDisplayMode) + (pointValueText));
        } else {
            amountTypeIsCash = false;
            gameDetailsText = null;
        }

        Drawable buyInDrawable;
        // Reached only for a non-Points game whose type is present and not "Cash": "Tokens" gets
        // the white token icon, and any other type gets the tiny ticket icon.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (gameHistoryInfo != null) {
                mGameHistoryInfoAmountType = gameHistoryInfo.getAmountType();
            }
            boolean amountTypeIsTokens = false;
            if (mGameHistoryInfoAmountType != null) {
                amountTypeIsTokens = mGameHistoryInfoAmountType.equals("Tokens");
            }
            if((dirtyFlags & 0x40000000L) != 0) {
                if(amountTypeIsTokens) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            buyInDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(),
                    amountTypeIsTokens ? R.drawable.ic_token_white : R.drawable.ticket_icon_tiny);
        } else {
            buyInDrawable = null;
        }
        // cash and points games show no buy-in icon
        if ((dirtyFlags & 0x3L) == 0 || amountTypeIsCash) {
            buyInDrawable = null;
        }

        // Every view write sits in this one block, so a pass with neither bit 0x1 nor 0x2 leaves
        // the card as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, buyInLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView2, buyInDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mGameHistoryInfoBuyInAmountFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mGameHistoryInfoGameEndStatus);
            this.mboundView4.setTextColor(mGameHistoryInfoGameEndStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mGameHistoryInfoCreationTime);
            if (cupDrawable != null) {
                // setCompoundDrawablesRelative draws a drawable only within its bounds, so the cup
                // gets its intrinsic size first.
                cupDrawable.setBounds(0, 0, cupDrawable.getIntrinsicWidth(), cupDrawable.getIntrinsicHeight());
            }
            // Keeps the top, end and bottom drawables already on the view and replaces only the
            // start one; a null cup clears it.
            Drawable[] compoundDrawablesRelative = this.mboundView6.getCompoundDrawablesRelative();
            this.mboundView6.setCompoundDrawablesRelative(cupDrawable, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mGameHistoryInfoWonAmountFormatted);
            this.mboundView6.setTextColor(wonAmountColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, gameDetailsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView8, playersDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, playersText);
            // rIconTvMe is the slot-3 view held by the superclass.
            this.rIconTvMe.setVisibility(reentryVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
