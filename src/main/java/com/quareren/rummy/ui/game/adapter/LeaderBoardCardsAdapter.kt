/*
 * Draws each card group of a leaderboard row as overlapping card images with a border that marks
 * the meld as valid or invalid. When the adapter is attached, it counts the picked cards in
 * pickedCardList by name. Each bind then uses those counts, the systemCardInfo triple and the
 * shared flags to decide which card images get a partly transparent shade.
 */
package com.quareren.rummy.ui.game.adapter

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.databinding.NewLeraderboardCardsGroupItemBinding
import com.quareren.rummy.extensions.CardFormatter
import com.quareren.rummy.extensions.densityDpi
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.marginsRaw
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.view.HashHelper
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.utils.EasyBindingAdapter

class LeaderBoardCardsAdapter (
    val context: Context,
    val status: String,
    val invalidMeldList: List<Int>,
    val cardGroups: List<List<Card>>,
    val validWin: Boolean,
     var pickedCardList: ArrayList<UserCardList> = arrayListOf(),
     var systemCardInfo:Triple<String, Boolean,String> = Triple("",false, ""),
    ) :
        EasyBindingAdapter<List<Card>,NewLeraderboardCardsGroupItemBinding>(R.layout.new_leraderboard_cards_group_item) {

    /**
     * Card size and step are recomputed on every bind from the screen density; the values are in
     * pixels after dpToPx.
     */
    private var cardWidth = 0
    private var cardDistance = 0
    private var cardHeight = 0

    // Number of times each card name was picked
    val hashMap = HashMap<String,Int>()
    // Picked cards whose single pick has not been shaded yet
    val hashMap2 = HashMap<String,Boolean>()
    val userId: String = retrieveString("USER_ID")
    /**
     * This flag is shared by all binds: a twice-picked card that matches systemCardInfo is shaded
     * only while this flag is false, and shading sets it back to true.
     */
    var systemCardShadowed:Boolean = true

    /**
     * The pick counts must exist before the first bind, which reads them; an exception while
     * counting is logged, and the counts built so far are kept.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        try{
            pickedCardList.forEach {
                if(it.cardPicked){

                    if(hashMap.containsKey(it.cardName)){
                        hashMap[it.cardName] = hashMap[it.cardName]!!.plus(1)
                    }
                    else{
                        hashMap[it.cardName] = 1
                    }
                    // This resets the flag for the name on every pick, so a name ends with the
                    // flag set to true whatever its count.
                    hashMap2[it.cardName] = true
                }
            }
        }
        catch (e:Exception){
            e.printTrace()
        }

    }


    override fun onBindViewHolder(
        holder: Holder<NewLeraderboardCardsGroupItemBinding>,
        position: Int
    ) {
        val currentCardsGroup = getItem(position)

        // Screens at 320 dpi or below get 26dp cards and all others get 28dp.
        cardWidth = when {
            (context as Activity).densityDpi() <= 320 -> 26
            else -> 28
        }.dpToPx()

        // Half-width spacing makes each card overlap half of the previous one; for example, a 56px
        // card has a 28px step and an 80px height (56 × 1.43 = 80.08, truncated).
        cardDistance = cardWidth / 2
        cardHeight = (cardWidth * 1.43).toInt()
        // The comparison is case-sensitive; a dropped hand keeps whatever background the layout
        // already has.
        if(!status.equals("DROP", false)){
            if(invalidMeldList.contains(position)){
                holder.binding.cardsView.setBackgroundResource(R.drawable.stroke_corner_red)
            }else{
                holder.binding.cardsView.setBackgroundResource(R.drawable.stroke_corner_green_small)
            }
        }

        // A recycled or rebound holder still holds the cards of its earlier bind.
        holder.binding.cardsView.removeAllViews()
        currentCardsGroup.forEachIndexed { cardIndex, currentCard ->
            val view =  LayoutInflater.from(context).inflate(R.layout.card_layout, null)

            holder.binding.cardsView.addView(view)

            val imageView = view.findViewById<ImageView>(R.id.cardIv)

            imageView.widthHeightRaw(cardWidth, cardHeight)

            // Cards are face down for a drop or for a winner whose win is not valid, and then no
            // shading is applied.
            if(status.equals("DROP", false) ||(status == "WINNER" && !validWin)){
                imageView.setImageResource(R.drawable.closed_card)
            }else{
                // The drawable name is the suite followed by the raw face value when the suite is
                // empty, and otherwise by the formatted card; getIdentifier returns 0 when no
                // drawable has that name.
                val identifier = imageView.resources.getIdentifier("${currentCard.suite}${if (currentCard.suite.isEmpty()) currentCard.faceValue else CardFormatter.format(currentCard, HashHelper.withSeparator('_'))}", "drawable", imageView.context.packageName)
                imageView.setImageResource(identifier)
                pickedCardList.forEach {
                    if(it.cardName == currentCard.shortForm && it.cardPicked){

                        // A card picked once is shaded only on its first bind, because the
                        // hashMap2 entry is cleared afterwards; later copies with the same name
                        // stay unshaded.
                        if((hashMap[currentCard.shortForm]!=null && hashMap[currentCard.shortForm]==1 && hashMap2[currentCard.shortForm]==true)){
                            try{
                                // The shade is skipped only when the name, the flag and the picker
                                // all match systemCardInfo.
                                if(systemCardInfo.first != currentCard.shortForm || !systemCardInfo.second || systemCardInfo.third != it.pickedBy){
                                    imageView.foreground = ContextCompat.getDrawable(imageView.context, R.drawable.partial_transparent)

                                }
                            }
                            catch (e:Exception){
                                e.printTrace()
                            }
                            hashMap2[currentCard.shortForm] = false
                        }
                        else if((hashMap[currentCard.shortForm]!=null && hashMap[currentCard.shortForm]==2)){
                            try{
                                // A twice-picked card that matches systemCardInfo is shaded at
                                // most once across binds; other twice-picked cards are shaded
                                // wherever they appear.
                                if(systemCardInfo.first == currentCard.shortForm && systemCardInfo.second && systemCardInfo.third == it.pickedBy){

                                    if(!systemCardShadowed){
                                        imageView.foreground = ContextCompat.getDrawable(imageView.context, R.drawable.partial_transparent)
                                        systemCardShadowed = true
                                    }

                                }
                                else{
                                    imageView.foreground = ContextCompat.getDrawable(imageView.context, R.drawable.partial_transparent)

                                }
                            }
                            catch (e:Exception){
                                e.printTrace()
                            }
                        }
                    }
                }
            }


            // addView gave the view its parent's default params, so this cast needs cardsView to
            // be a FrameLayout.
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams

            layoutParams.gravity = Gravity.BOTTOM

            view.layoutParams = layoutParams

            // Each card is placed cardDistance times its index along the row, so with a 28px step
            // the third card (index 2) sits at 56px.
            view.marginsRaw((cardDistance * cardIndex) + 0)
            view.widthHeightRaw(cardWidth, cardHeight)

            // The tags store the card's position and its group position on the view.
            view.setTag(R.id.cardIndex, cardIndex)
            view.setTag(R.id.groupIndex, position)

        }

    }
}
