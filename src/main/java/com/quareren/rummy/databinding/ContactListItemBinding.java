/*
 * Exposes the profile image, name and number views of contact_list_item as typed fields, with no
 * bindable data. Every bind and inflate overload ends in a ViewDataBinding call with
 * R.layout.contact_list_item and casts the result to this type. Callers therefore set the text and
 * image on these fields directly, with nothing flowing in through a variable.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContactListItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivContactProfile;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /**
     * The three views come already resolved by the subclass. This constructor only stores them,
     * after ViewDataBinding is set up.
     */
    public ContactListItemBinding(Object bindingComponent, View view, int localFieldCount, CircleImageView ivContactProfile, TextView tvName, TextView tvNumber) {
        super(bindingComponent, view, localFieldCount);
        this.ivContactProfile = ivContactProfile;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    public static ContactListItemBinding bind(@NonNull View view) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passing null selects no custom binding component.
        return bind(view, null);
    }

    @NonNull
    public static ContactListItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // When attachToParent is true, the returned binding's root is already a child of
        // viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ContactListItemBinding bind(@NonNull View view, Object bindingComponent) {
        // Throws ClassCastException if the view's binding is of another type.
        return (ContactListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.contact_list_item);
    }

    @NonNull
    public static ContactListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With no parent, LayoutInflater does not turn the root's layout attributes into layout
        // parameters.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ContactListItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ContactListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.contact_list_item, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ContactListItemBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // Behaves like the four-argument form with a null parent and attachToParent false.
        return (ContactListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.contact_list_item, null, false, bindingComponent);
    }
}
