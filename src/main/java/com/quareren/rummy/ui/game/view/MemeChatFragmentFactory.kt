/*
 * Factory object that returns a fresh MemeChatFragment on every call, never a shared instance.
 */
package com.quareren.rummy.ui.game.view

object MemeChatFragmentFactory : () -> MemeChatFragment {
    override fun invoke(): MemeChatFragment {
        return MemeChatFragment()
    }
}
