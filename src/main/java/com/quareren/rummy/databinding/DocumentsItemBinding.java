package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Typed fields for a document icon and label. All factory methods resolve to
 * R.layout.documents_item.
 */
public abstract class DocumentsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivDocument;

    @NonNull
    public final TextView tvDocument;

    /**
     * localFieldCount is forwarded unchanged. The implementation passes 0, meaning no observed
     * fields.
     */
    public DocumentsItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView ivDocument, TextView tvDocument
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivDocument = ivDocument;
        this.tvDocument = tvDocument;
    }

    /**
     * Inflates and binds the layout using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding View
     * @param parent The parent used for inflation.
     * @param attachToParent If true, the inflated View is added to {@code parent}.
     * @return An inflated binding for the root View of the given hierarchy
     */
    @NonNull
    public static DocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Routes through the deprecated overload using DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout using the provided binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding View
     * @param parent The parent used for inflation.
     * @param attachToParent If true, the inflated View is added to {@code parent}.
     * @param bindingComponent The binding component to be used in the binding
     * @return An inflated binding for the root View of the given hierarchy
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static DocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // inflateInternal's result is cast to this type. It only holds while the layout id matches
        // this binding.
        return ((DocumentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.documents_item, parent, attachToParent, bindingComponent));
    }

    /**
     * Inflates and binds the layout using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding View
     * @return An inflated binding for the root View of the given hierarchy
     */
    @NonNull
    public static DocumentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout using the provided binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding View
     * @param bindingComponent The binding component to be used in the binding
     * @return An inflated binding for the root View of the given hierarchy
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static DocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Null parent and false: the item is inflated with no parent layout params and is left
        // unattached.
        return ((DocumentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.documents_item, null, false, bindingComponent));
    }

    /**
     * Binds the provided View using the default binding component.
     *
     * @param view The view to attach this binding to.
     * @return The bound binding
     */
    @NonNull
    public static DocumentsItemBinding bind(@NonNull View view) {
        // Uses the default component, the same as the default inflate variants.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the provided View using the provided binding component.
     *
     * @param view The view to attach this binding to.
     * @return The bound binding
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static DocumentsItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must belong to documents_item for the cast on the returned binding to hold.
        return (DocumentsItemBinding)bind(bindingComponent, view, R.layout.documents_item);
    }

}
