/*
 * Reacts to a socket event wrapped as AnyModel, reading the event name from info["event"]. A
 * rejoinUser event shows a snackbar worded either for the local user or for another player. A
 * reshuffle event shows the server's description for the current language. userDrop and
 * invalidShow events from other players post the whole response to _droppedUser, while the local
 * user's own userDrop only sets isOurUserDropped. An exception while reading fields or showing
 * messages is printed, and the event is otherwise ignored.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.showSnack

class SpecialEventHandler(
    private val payload: Any?,
    private val viewModel: GameViewModel
) : () -> Unit {

    override fun invoke() {
        // The cast is outside the try, so a payload that is not an AnyModel throws out of invoke
        // instead of being printed.
        val response = payload as AnyModel
        try {
            if (response.info["event"].string == "rejoinUser") {
                // Comparing against userId picks the wording: the local user's own rejoin in
                // second person, another player's rejoin with their username.
                if (response.info["data"]["userUniqueId"].string == viewModel.userId) {
                    // Only a retrieveString("ENGLISH") result of exactly "ENGLISH" selects the
                    // English text. Any other value selects the fixed escaped text, with
                    // totalPoints inserted.
                    if (retrieveString("ENGLISH") == "ENGLISH") viewModel.gameFragment?.run {
                        showSnack("You have re-joined successfully at ${response.info["data"]["totalPoints"].string} points")
                    } else viewModel.gameFragment?.run {
                        showSnack("\u0906\u092a ${
                            response.info["data"]["totalPoints"].string
                        } \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u0930 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u0930\u093f-\u091c\u0907\u0928 \u0939\u094b \u0917\u090f \u0939\u0948\u0902")
                    }
                } else {
                    if (retrieveString("ENGLISH") == "ENGLISH") viewModel.gameFragment?.run {
                        showSnack(
                            "${
                                response.info["data"]["username"].string
                            } has re-joined successfully at ${
                                response.info["data"]["totalPoints"].string
                            } points"
                        )
                    } else viewModel.gameFragment?.run {
                        showSnack(
                            "${
                                response.info["data"]["username"].string
                            } ${
                                response.info["data"]["totalPoints"].string
                            } \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u0930 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u0930\u093f-\u091c\u0907\u0928 \u0939\u094b \u0917\u090f \u0939\u0948\u0902"
                        )
                    }
                }
            } else if(response.info["event"].string == "reshuffle"){
                viewModel.gameFragment?.run {
                    // The value returned by retrieveString is used as the key into
                    // description_translations, so a language without an entry throws and is
                    // caught below.
                    showSnack(response.info["data"]["description_translations"][retrieveString("ENGLISH")].string)
                }
            } else if (response.info["event"].string == "userDrop") {
                if (response.info["data"]["userUniqueId"].string != viewModel.userId) {
                    "user_dropped_data".log(response.toString())
                    if (response.info["data"]["drop"].string == "DROP") {

                        viewModel._droppedUser.postValue(response)
                    } else {
                        viewModel._droppedUser.postValue(response)
                    }
                } else {
                    // The local user's own drop is not posted to _droppedUser; only this flag
                    // records it.
                    viewModel.isOurUserDropped = true
                }
            } else if(response.info["event"].string == "invalidShow") {
                if (response.info["data"]["userUniqueId"].string != viewModel.userId) {
                    // An invalidShow by the local user is ignored.
                    viewModel._droppedUser.postValue(response)
                }
            }
        } catch (ex : Exception) {
            ex.printTrace()
        }
    }

}
