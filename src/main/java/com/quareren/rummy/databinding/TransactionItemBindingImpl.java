/*
 * Fills a transaction row from one RecentTransactionInfo: the type image, the closing balance
 * line, the signed amount and its color, and the time text. setTransaction sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes these flags under the lock and reads the model
 * once. It then adds local bits 0x4 to 0x20 depending on whether txn_mode equals "Credit". Those
 * bits choose whether the "+" or the "-" amount string is built, so only the shown string is
 * computed. All views are written together in the final 0x3 branch.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class TransactionItemBindingImpl extends TransactionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tv_transaction_type is found by id, in slot 5. Slots 0 to 4 have no id entry, and
        // the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_transaction_type, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public TransactionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 feeds tvTransactionType, the one view this binding never writes; slots 1 to 3
        // hold the image, the amount and the time.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.imgTransactionType.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTransactionAmount.setTag(null);
        this.tvTransactionTime.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the requested rebind writes five of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because every branch of executeBindings that writes views
                // tests the mask 0x3.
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
        // Any id other than transaction yields false, so generic callers can see the variable is
        // not declared here.
        boolean variableSet = true;
        // 22 is the binding id of transaction
        if (com.quareren.rummy.BR.transaction == variableId) {
            // Passing another type with this id makes the cast throw ClassCastException.
            setTransaction((com.quareren.rummy.ui.wallet.model.RecentTransactionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable com.quareren.rummy.ui.wallet.model.RecentTransactionInfo Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit, so one pass serves both the setter and
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told at once, but the row's views change only in the later executeBindings
        // pass.
        notifyPropertyChanged(com.quareren.rummy.BR.transaction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed through local fields, so this always declines to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a concurrent setter sets a fresh
            // bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTransactionFormatted_closing_balance = null;
        java.lang.String javaLangStringTransactionAmount1JavaLangStringTransactionAmount2 = null;
        com.quareren.rummy.ui.wallet.model.RecentTransactionInfo transaction = mTransaction;
        java.lang.String javaLangStringTransactionImage = null;
        java.lang.String javaLangStringTransactionAmount = null;
        java.lang.String javaLangStringTransactionAmount1 = null;
        java.lang.String javaLangStringTransactionAmount2 = null;
        java.lang.String javaLangStringTransactionCreationTime1 = null;
        boolean javaLangStringTransactionTxn_modeEqualsCredit = false;
        android.content.res.Resources mboundView4Resources = null;
        java.lang.String mboundView4ResourcesGetStringR_string_closing_balanceJavaLangStringTransactionFormatted_closing_balance = null;
        java.lang.String javaLangStringTransactionCreationTime = null;
        // Stays 0 only when the 0x3 branch is skipped, and in that case it is never applied.
        int transactionAmountTextColor = 0;
        java.lang.String javaLangStringTransactionTxn_mode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null transaction every string stays null, txn_mode stays null so the
                // Credit test stays false, and the row takes the non-credit path.
                if (transaction != null) {
                    // read Transaction.image
                    javaLangStringTransactionImage = transaction.getImage();
                    // read Transaction.formatted_closing_balance
                    javaLangStringTransactionFormatted_closing_balance = transaction.getFormatted_closing_balance();
                    // read Transaction.creationTime
                    javaLangStringTransactionCreationTime = transaction.getCreationTime();
                    // read Transaction.txn_mode
                    javaLangStringTransactionTxn_mode = transaction.getTxn_mode();
                }


                // getString formats the closing_balance resource using the balance as its
                // argument, which is null when none was read.
                mboundView4Resources = mboundView4.getResources();
                mboundView4ResourcesGetStringR_string_closing_balanceJavaLangStringTransactionFormatted_closing_balance = mboundView4Resources.getString(R.string.closing_balance, javaLangStringTransactionFormatted_closing_balance);
                // read ListStringUtils.concat(Transaction.creationTime, "| ")
                javaLangStringTransactionCreationTime1 = ("" + (javaLangStringTransactionCreationTime) + ("| "));
            if((dirtyFlags & 0x3L) != 0) {
                // The null check keeps equals from running on a missing mode. The comparison is
                // case-sensitive, so "credit" in lower case counts as non-credit.
                if(javaLangStringTransactionTxn_mode != null) {


                    // read Transaction.txn_mode.equals("Credit")
                    javaLangStringTransactionTxn_modeEqualsCredit = javaLangStringTransactionTxn_mode.equals("Credit");
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These local bits pick which amount string the 0xc block builds. A "Credit" row,
                // for example, sets 0x8 and 0x20, so only the "+" string is built.
                if(javaLangStringTransactionTxn_modeEqualsCredit) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read Transaction.txn_mode.equals("Credit") ? "#1BC243" : "#ffffff"
                javaLangStringTransactionTxn_mode = javaLangStringTransactionTxn_modeEqualsCredit ? "#1BC243" : "#ffffff";

                // read Color.parseColor(javaLangStringTransactionTxn_mode)
                transactionAmountTextColor = android.graphics.Color.parseColor(javaLangStringTransactionTxn_mode);
            }
        }
        // 0xc is 0x4 | 0x8; the if/else above sets one of them on every pass that entered the 0x3
        // branch, so this block runs with it.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null transaction leaves amount null, and the concatenation below then yields
                // "-null".
                if (transaction != null) {
                    // read Transaction.amount
                    javaLangStringTransactionAmount = transaction.getAmount();
                }
            // Example: an amount of "50" in a Debit row becomes "-50" here, while a Credit row
            // instead gets "+50" from the next block.
            if((dirtyFlags & 0x4L) != 0) {
                    // read ListStringUtils.concat("-", Transaction.amount)
                    javaLangStringTransactionAmount1 = ("" + ("-") + (javaLangStringTransactionAmount));
            }
            if((dirtyFlags & 0x8L) != 0) {
                    // read ListStringUtils.concat("+", Transaction.amount)
                    javaLangStringTransactionAmount2 = ("" + ("+") + (javaLangStringTransactionAmount));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // credits show the "+" amount, everything else the "-" amount
                javaLangStringTransactionAmount1JavaLangStringTransactionAmount2 = javaLangStringTransactionTxn_modeEqualsCredit ? javaLangStringTransactionAmount2 : javaLangStringTransactionAmount1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image string goes to the loadImage helper as read, null when no transaction is
            // set.
            com.quareren.rummy.utils.ImageLoadingKt.loadImage(this.imgTransactionType, javaLangStringTransactionImage, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4ResourcesGetStringR_string_closing_balanceJavaLangStringTransactionFormatted_closing_balance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionAmount, javaLangStringTransactionAmount1JavaLangStringTransactionAmount2);
            // The color is set directly on the view on every pass, so a binding reused for another
            // transaction never keeps the earlier color.
            this.tvTransactionAmount.setTextColor(transactionAmountTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionTime, javaLangStringTransactionCreationTime1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Transaction
        flag 1 (0x2L): null
        flag 2 (0x4L): Transaction.txn_mode.equals("Credit") ? "+" + amount : "-" + amount == false
        flag 3 (0x8L): Transaction.txn_mode.equals("Credit") ? "+" + amount : "-" + amount == true
        flag 4 (0x10L): Transaction.txn_mode.equals("Credit") ? "#1BC243" : "#ffffff" == false
        flag 5 (0x20L): Transaction.txn_mode.equals("Credit") ? "#1BC243" : "#ffffff" == true
    flag mapping end*/
}
