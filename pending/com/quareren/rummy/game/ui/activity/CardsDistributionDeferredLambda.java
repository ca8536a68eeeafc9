/*
 * Stores the twelve arguments of CardsDistributionFragment.animateCardsDistribution so the
 * animation can be started later through a no-argument callback. Each invoke passes the same
 * stored values in constructor order, so calling it twice runs the animation twice with the same
 * inputs. The list is held by reference, so changes made to it before invoke are seen by the call.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import functions.NoArgCallback;

public final class CardsDistributionDeferredLambda implements NoArgCallback {
    public final List items;
    public final ViewGroup container;
    public final int startIndex;
    public final int endIndex;
    public final AppCompatImageView image;
    public final int offsetX;
    public final int offsetY;
    public final float scale;
    public final CardsDistributionFragment fragment;
    public final String label;
    public final String text;
    public final NoArgCallback callback;

    /**
     * The four ints and the two strings share types, so swapping any of them still compiles but
     * feeds the animation the wrong values.
     */
    public CardsDistributionDeferredLambda(List list, ViewGroup viewGroup, int n, int n2, AppCompatImageView appCompatImageView, int n3, int n4, float f, CardsDistributionFragment cardsDistributionFragment, String string, String string2, NoArgCallback noArgCallback) {
        this.items = list;
        this.container = viewGroup;
        this.startIndex = n;
        this.endIndex = n2;
        this.image = appCompatImageView;
        this.offsetX = n3;
        this.offsetY = n4;
        this.scale = f;
        this.fragment = cardsDistributionFragment;
        this.label = string;
        this.text = string2;
        this.callback = noArgCallback;
    }

    @Override
    public final Object invoke() {
        return CardsDistributionFragment.animateCardsDistribution(this.items, this.container, this.startIndex, this.endIndex, this.image, this.offsetX, this.offsetY, this.scale, this.fragment, this.label, this.text, this.callback);
    }
}
