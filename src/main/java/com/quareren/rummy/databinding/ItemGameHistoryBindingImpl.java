/*
 * Concrete binding that turns one GameHistory.Info into the row's texts, icons, colours and
 * visibilities. setGameHistoryInfo and invalidateAll set low bits of mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits under the lock, then works on a
 * local copy. While deriving values, it also sets higher bits that record which side of each
 * condition was taken. Later steps consult those bits, so a getter is called only when its result
 * will be shown. Views are written only when bit 0x1 or 0x2 was set, all in one block at the end.
 */
package com.quareren.rummy.databinding;


import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game_history.model.GameHistory;

public class ItemGameHistoryBindingImpl extends ItemGameHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views without bound expressions are found by id. The other bound views are
        // found by their binding tags and take slots 1 to 14.
        sViewsWithIds.put(R.id.ll_entry, 15);
        sViewsWithIds.put(R.id.divider, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidation. The starting -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemGameHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root, fourteen tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemGameHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // mapBindings found these views by their tags; clearing the tags leaves each view untagged
        // once it has been mapped.
        this.banner.setTag(null);
        this.entryCount.setTag(null);
        this.ivTrophy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rIconTvMe.setTag(null);
        this.status.setTag(null);
        this.tvCreationTime.setTag(null);
        this.tvGameId.setTag(null);
        this.tvTotalPlayers.setTag(null);
        this.typeImg.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, using default values if no
        // item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the gameHistoryInfo id is handled. Any other id returns false, telling the caller
        // it is not a variable of this layout.
        if (com.quareren.rummy.BR.gameHistoryInfo == variableId) {
            setGameHistoryInfo((GameHistory.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameHistoryInfo(@Nullable GameHistory.Info GameHistoryInfo) {
        // The field is written before the dirty bit, so a rebind triggered by that bit reads the
        // new item.
        this.mGameHistoryInfo = GameHistoryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property, then schedules executeBindings rather than
        // running it immediately.
        notifyPropertyChanged(com.quareren.rummy.BR.gameHistoryInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass sets fresh
            // bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameHistory.Info gameHistoryInfo = this.mGameHistoryInfo;
        // Bits 0x1 and 0x2 are the only inputs, meaning the item or everything changed. Every
        // other bit is set during this method.
        long infoDirty = dirtyFlags & 0x3L;
        int reentryVisibility = 0;
        int entryCountVisibility;
        String creationTime;
        int gameEndStatusColor;
        String noOfEntriesText;
        boolean isPoints;
        int trophyVisibility;
        String entryLabel;
        int typeImgVisibility;
        String entry;
        String gameIdLabel;
        boolean isJax;
        String displayMode;
        int jaxVisibility;
        String buyInAmountFormatted;
        String pointValueFormatted;
        boolean hasPoolValue;
        int poolValue;
        Drawable playersDrawable;
        String wonAmountFormatted;
        String poolDisplayId;
        // When neither bit is set, every derived value falls to its default in the else branch and
        // no view is touched later.
        if (infoDirty != 0L) {
            boolean reentry;
            double wonAmount;
            String mode;
            int entryCount;
            // A null item yields null strings, zeros and false, so the row renders with empty
            // texts and a hidden trophy.
            if (gameHistoryInfo != null) {
                mode = gameHistoryInfo.getMode();
                wonAmountFormatted = gameHistoryInfo.getWonAmountFormatted();
                entry = gameHistoryInfo.getEntry();
                poolDisplayId = gameHistoryInfo.getPool_display_id();
                reentry = gameHistoryInfo.isReentry();
                pointValueFormatted = gameHistoryInfo.getPointValueFormatted();
                buyInAmountFormatted = gameHistoryInfo.getBuyInAmountFormatted();
                displayMode = gameHistoryInfo.getDisplayMode();
                wonAmount = gameHistoryInfo.getWonAmount();
                creationTime = gameHistoryInfo.getCreationTime();
                entryCount = gameHistoryInfo.getEntryCount();
                poolValue = gameHistoryInfo.getPoolValue();
                gameEndStatusColor = gameHistoryInfo.getGameEndStatusColor();
            } else {
                reentry = false;
                poolValue = 0;
                gameEndStatusColor = 0;
                entryCount = 0;
                pointValueFormatted = null;
                buyInAmountFormatted = null;
                mode = null;
                wonAmountFormatted = null;
                entry = null;
                poolDisplayId = null;
                displayMode = null;
                wonAmount = 0.0;
                creationTime = null;
            }
            if (infoDirty != 0L) {
                dirtyFlags |= reentry ? 0x80000L : 0x40000L;
            }
            String modePrefix;
            if (mode != null) {
                isPoints = mode.equals("Points");
                // Takes the first three characters for the tournament test. For example, "JAX
                // Daily" gives "JAX" and isJax, while a two-letter mode such as "JA" is kept whole
                // and is not JAX.
                modePrefix = mode.length() < 3 ? mode : mode.substring(0, 3);
            } else {
                isPoints = false;
                modePrefix = null;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (isPoints) {
                    // Points mode enables the point-value and games-played lookups below. Every
                    // other mode enables the amount-type, won-amount and total-players lookups
                    // instead.
                    dirtyFlags |= 0x8L | 0x20000L | 0x800000L | 0x8000000L | 0x800000000L | 0x20000000000L;
                } else {
                    dirtyFlags |= 0x4L | 0x10000L | 0x400000L | 0x4000000L | 0x400000000L | 0x10000000000L;
                }
            }
            // The re-entry badge keeps the default 0 (View.VISIBLE) only when the game was a
            // re-entry.
            if (!reentry) {
                reentryVisibility = View.GONE;
            }
            // For example, an entryCount of 3 gives "No. of Entries 3". The row shows this line
            // only for JAX games.
            noOfEntriesText = ("" + ("No. of Entries ") + (entryCount));
            // Exact comparison with 0.0, so any non-zero won amount shows the trophy.
            boolean noWinnings = wonAmount == 0.0;
            // Entry count picks one of two indicators: exactly 1 shows the type image, more than 1
            // shows the entry-count text, and 0 or below hides both.
            boolean singleEntry = entryCount == 1;
            boolean multipleEntries = entryCount > 1;
            hasPoolValue = poolValue != 0;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= noWinnings ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= singleEntry ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= multipleEntries ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasPoolValue ? 0x2000L : 0x1000L;
            }
            Resources resources;
            int entryLabelId;
            // Points games label the entry column with the buy_in string, and all others use the
            // entry string.
            if (isPoints) {
                resources = mboundView1.getResources();
                entryLabelId = R.string.buy_in;
            } else {
                resources = mboundView1.getResources();
                entryLabelId = R.string.entry;
            }
            entryLabel = resources.getString(entryLabelId);
            // The players icon is attached only for non-points games, matching the total-players
            // text chosen later.
            if (isPoints) {
                playersDrawable = null;
            } else {
                playersDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTotalPlayers.getContext(), R.drawable.ic_players_green);
            }
            trophyVisibility = noWinnings ? View.GONE : View.VISIBLE;
            typeImgVisibility = singleEntry ? View.VISIBLE : View.GONE;
            entryCountVisibility = multipleEntries ? View.VISIBLE : View.GONE;
            if (modePrefix != null) {
                isJax = modePrefix.equals("JAX");
            } else {
                isJax = false;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (isJax) {
                    dirtyFlags |= 0x20L | 0x80000000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x10L | 0x40000000L | 0x4000000000L;
                }
            }
            // JAX rows label the id as a tourney id and show the number-of-entries line.
            jaxVisibility = isJax ? View.VISIBLE : View.GONE;
            gameIdLabel = isJax ? "Tourney Id #" : "Game Id #";
        } else {
            entryCountVisibility = 0;
            typeImgVisibility = 0;
            hasPoolValue = false;
            reentryVisibility = 0;
            isJax = false;
            jaxVisibility = 0;
            poolValue = 0;
            gameEndStatusColor = 0;
            entry = null;
            wonAmountFormatted = null;
            pointValueFormatted = null;
            displayMode = null;
            poolDisplayId = null;
            playersDrawable = null;
            gameIdLabel = null;
            buyInAmountFormatted = null;
            noOfEntriesText = null;
            creationTime = null;
            isPoints = false;
            trophyVisibility = 0;
            entryLabel = null;
        }
        // True only when bit 0x20000 was set for points mode and the point value is positive. The
        // item is read again here rather than cached.
        boolean hasPointValue = (dirtyFlags & 0x20000L) != 0L
                && (gameHistoryInfo != null ? gameHistoryInfo.getPointValue() : 0.0) > 0.0;
        // Non-JAX rows read the end status, while JAX rows read getText instead; the choice
        // between them is applied further down.
        String gameEndStatus = (dirtyFlags & 0x10L) != 0L && gameHistoryInfo != null
                ? gameHistoryInfo.getGameEndStatus() : null;
        String gamesPlayed = (dirtyFlags & 0x20000000000L) != 0L && gameHistoryInfo != null
                ? gameHistoryInfo.getGamesPlayed() : null;
        String poolValueText;
        // For example, a poolValue of 201 gives "201 ", with a trailing space so it can sit before
        // the display mode in the banner.
        if ((dirtyFlags & 0x2000L) != 0L) {
            poolValueText = poolValue + " ";
        } else {
            poolValueText = null;
        }
        String totalPlayersText;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            totalPlayersText = ("" + ("") + (gameHistoryInfo != null ? gameHistoryInfo.getTotalPlayers() : 0));
        } else {
            totalPlayersText = null;
        }
        String tourneyText = (dirtyFlags & 0x20L) != 0L && gameHistoryInfo != null ? gameHistoryInfo.getText() : null;
        boolean noWonAmount;
        // A won amount shown as "-" counts as no winnings for colouring. This is checked only
        // outside points mode.
        if ((dirtyFlags & 0x400000000L) != 0L && wonAmountFormatted != null) {
            noWonAmount = wonAmountFormatted.equals("-");
        } else {
            noWonAmount = false;
        }
        boolean amountTypeMissing;
        String amountType;
        // The amount type is fetched only for non-points modes. A null type is treated the same as
        // a points game below.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (gameHistoryInfo != null) {
                amountType = gameHistoryInfo.getAmountType();
            } else {
                amountType = null;
            }
            amountTypeMissing = amountType == null;
        } else {
            amountType = null;
            amountTypeMissing = false;
        }
        long bannerDirty = dirtyFlags & 0x3L;
        String bannerPrefix;
        int wonAmountColor;
        // Mode overrides happen here. JAX replaces the status with the tourney text, and points
        // mode forces amountTypeMissing and noWonAmount. Non-points mode drops the point value and
        // shows total players instead of games played.
        if (bannerDirty != 0L) {
            if (isJax) {
                gameEndStatus = tourneyText;
            }
            String poolValuePrefix = hasPoolValue ? poolValueText : "";
            if (!isPoints) {
                hasPointValue = false;
            }
            if (isPoints) {
                amountTypeMissing = true;
            }
            if (isPoints) {
                noWonAmount = true;
            }
            if (!isPoints) {
                gamesPlayed = totalPlayersText;
            }
            if (bannerDirty != 0L) {
                if (hasPointValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (amountTypeMissing) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= noWonAmount ? 0x20000000L : 0x10000000L;
            }
            // For example, a poolValue of 201 with display mode "Pool" gives "201 Pool". With no
            // pool value the prefix is empty.
            bannerPrefix = ("" + (poolValuePrefix) + (displayMode));
            // Points games and "-" amounts are drawn black, and every other won amount is drawn
            // green.
            wonAmountColor = getColorFromResource(mboundView7, noWonAmount ? R.color.black : R.color.green);
        } else {
            wonAmountColor = 0;
            amountTypeMissing = false;
            hasPointValue = false;
            bannerPrefix = null;
            gameEndStatus = null;
            gamesPlayed = null;
        }
        String pointValueSuffix;
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Appended to the banner only when hasPointValue holds. For example, display mode
            // "Points" with formatted value "0.50" gives "Points - " followed by the currency sign
            // and 0.50.
            pointValueSuffix = ("" + (" - \u20b9") + (pointValueFormatted));
        } else {
            pointValueSuffix = null;
        }
        boolean isCashAmount;
        // "Cash" is tested only when an amount type exists outside points mode.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (gameHistoryInfo != null) {
                amountType = gameHistoryInfo.getAmountType();
            }
            if (amountType != null) {
                isCashAmount = amountType.equals("Cash");
            } else {
                isCashAmount = false;
            }
        } else {
            isCashAmount = false;
        }
        long bannerTextDirty = dirtyFlags & 0x3L;
        String bannerText;
        if (bannerTextDirty != 0L) {
            String bannerSuffix = !hasPointValue ? "" : pointValueSuffix;
            // points games and games without an amount type are treated like cash
            if (amountTypeMissing) {
                isCashAmount = true;
            }
            if (bannerTextDirty != 0L) {
                dirtyFlags |= isCashAmount ? 0x80L : 0x40L;
            }
            bannerText = ("" + (bannerPrefix) + (bannerSuffix));
        } else {
            isCashAmount = false;
            bannerText = null;
        }
        long amountIconDirty = dirtyFlags & 0x3L;
        boolean hideAmountIcon;
        if (amountIconDirty != 0L) {
            // The amount icon is hidden for JAX rows and for cash-like rows. It appears only for
            // non-JAX, non-points games whose amount type is present and not "Cash".
            hideAmountIcon = isJax || isCashAmount;
            if (amountIconDirty != 0L) {
                if (hideAmountIcon) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            hideAmountIcon = false;
        }
        long amountTypeDirty = dirtyFlags & 0x100L;
        Drawable amountTypeDrawable;
        if (amountTypeDirty != 0L) {
            if (gameHistoryInfo != null) {
                amountType = gameHistoryInfo.getAmountType();
            }
            boolean isTokens;
            if (amountType != null) {
                isTokens = amountType.equals("Tokens");
            } else {
                isTokens = false;
            }
            if (amountTypeDirty != 0L) {
                dirtyFlags |= isTokens ? 0x2000000L : 0x1000000L;
            }
            Context context;
            int iconId;
            // "Tokens" gets the token icon, and any other non-cash type gets the free-rolls icon.
            if (isTokens) {
                context = mboundView2.getContext();
                iconId = R.drawable.ic_token_white;
            } else {
                context = mboundView2.getContext();
                iconId = R.drawable.ic_free_rolls;
            }
            amountTypeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconId);
        } else {
            amountTypeDrawable = null;
        }
        long viewsDirty = dirtyFlags & 0x3L;
        // Combines the hide decision with the drawable, so a hidden icon clears any start drawable
        // set by an earlier pass.
        Drawable amountIcon = viewsDirty != 0L && !hideAmountIcon ? amountTypeDrawable : null;
        // All view writes happen together and only when bit 0x1 or 0x2 was dirty. Otherwise the
        // views keep their last values.
        if (viewsDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(banner, bannerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(entryCount, entry);
            entryCount.setVisibility(entryCountVisibility);
            ivTrophy.setVisibility(trophyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, entryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView13, poolDisplayId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView14, noOfEntriesText);
            mboundView14.setVisibility(jaxVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(mboundView2, amountIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, buyInAmountFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, wonAmountFormatted);
            mboundView7.setTextColor(wonAmountColor);
            rIconTvMe.setVisibility(reentryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(status, gameEndStatus);
            status.setTextColor(gameEndStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCreationTime, creationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvGameId, gameIdLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(tvTotalPlayers, playersDrawable);
            // Shows games played for points rows and the total player count otherwise. With a null
            // item this reads "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTotalPlayers, gamesPlayed);
            typeImg.setVisibility(typeImgVisibility);
        }
    }
}
