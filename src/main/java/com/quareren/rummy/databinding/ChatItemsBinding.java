/*
 * Gives typed access to the two reply views of the chat_items layout and holds one bindable
 * ChatSummary. Every static bind and inflate overload ends in a ViewDataBinding call with
 * R.layout.chat_items, and the result is cast to this type. The object returned is therefore
 * whatever subclass the data binding mapper builds for that layout. The data setter is abstract,
 * so the subclass decides how the value is stored.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.support.models.ChatSummary;

public abstract class ChatItemsBinding extends ViewDataBinding {

    @NonNull
    public final View rlSystemReplay;

    @NonNull
    public final View rlUserReplay;

    @Bindable
    public ChatSummary mData;

    /**
     * The two views arrive already resolved from the inflated tree, so this class does no lookups
     * of its own. localFieldCount is passed through to ViewDataBinding unchanged.
     */
    public ChatItemsBinding(Object bindingComponent, View view, int localFieldCount, View rlSystemReplay, View rlUserReplay) {
        super(bindingComponent, view, localFieldCount);
        this.rlSystemReplay = rlSystemReplay;
        this.rlUserReplay = rlUserReplay;
    }

    public static ChatItemsBinding bind(@NonNull View view) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // A null binding component means no custom binding component is supplied for adapters.
        return bind(view, null);
    }

    public abstract void setData(ChatSummary chatSummary);

    @NonNull
    public static ChatItemsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // When attachToParent is true, the inflated root is added to viewGroup. When it is false,
        // viewGroup only supplies layout parameters, as LayoutInflater does.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public ChatSummary getData() {
        return this.mData;
    }

    @NonNull
    public static ChatItemsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Only touches DataBindingUtil so that its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With no parent, the root gets no layout parameters until it is added to a container.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ChatItemsBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the view is not a
        // ChatItemsBinding.
        return (ChatItemsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.chat_items);
    }

    @Deprecated
    public static ChatItemsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ChatItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_items, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static ChatItemsBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (ChatItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_items, null, false, bindingComponent);
    }
}
