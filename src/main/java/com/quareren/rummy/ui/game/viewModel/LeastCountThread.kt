/*
 * Searches for the lowest-scoring arrangement of the hand in viewModel.flattedCard by running one
 * long greedy pipeline sixteen times under different flag settings and keeping the best result.
 * Each leastCountSort call builds its own lists of pure sequences, pure sequences holding a joker,
 * valid sequences, sets, loose jokers and loose cards. Every helper receives those lists and moves
 * cards between them in place. After a move it asks viewModel.groupValidation whether the touched
 * group is still a pure sequence, valid sequence or set, and undoes the move when it is not. Pure
 * sequences are found first, then valid sequences and sets in a flag-chosen order, then
 * performFinalCorrections reshuffles everything before the groups are scored by
 * viewModel.validateGroups.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.removeCard
import com.quareren.rummy.extensions.removeWhen
import com.quareren.rummy.extensions.take
import com.quareren.rummy.ui.game.view.HashHelper

/**
 * The class declares no property besides viewModel, so every working list is local to one
 * leastCountSort call; run() writes systemCalculatedPoints and identifiedLeastCount back to the
 * view model.
 */
class LeastCountThread(val viewModel: GameViewModel) : Runnable {

    /**
     * Builds one arrangement for one setting of the four flags and returns the groups, the count
     * validateGroups gives them, and how many cards were left in the ungrouped groups. removeSuite
     * decides whether jokers are set aside before pure sequences are searched.
     * removeSuiteForPureSequence goes to managePureSequence. cardsTypeIsAsc puts valid sequences
     * before sets. jokerPlaceholderKeyAsc chooses the order of the rebuilding calls inside
     * performFinalCorrections.
     */
    fun leastCountSort(
        cardGroups: List<Card>,
        removeSuite: Boolean,
        removeSuiteForPureSequence: Boolean,
        cardsTypeIsAsc: Boolean,
        jokerPlaceholderKeyAsc: Boolean
    ): Triple<List<List<Card>>, Int, Int> {
        // finalGroup stays empty until the assembly at the end; before that the helpers only
        // receive it as newGroups.
        val finalGroup = ArrayList<List<Card>>()
        // Holds the pure sequences that contain a joker; its lists are the same objects as in
        // pureSequences, so a card removed through one list is gone from the other as well.
        val pureSequences = ArrayList<MutableList<Card>>()
        val pureSequencesWithJoker = ArrayList<MutableList<Card>>()
        val validSequences = ArrayList<MutableList<Card>>()
        val setGroups = ArrayList<MutableList<Card>>()
        // Sorting by suite and then by order[0] puts each suite's cards side by side in rule
        // order, which identifyPureSequence relies on when it compares each card with the one
        // after it.
        val sortedCardGroups = cardGroups.sortedWith(
            compareBy<Card>({ it.suite }, { HashHelper.getCardRule(it, cardRules).order[0] })
        ).toMutableList()
        val jokers: MutableList<Card>
        // With removeSuite the jokers leave the hand before pure sequences are searched, so
        // managePureSequence never sees them; otherwise it may use jokers in pure sequences and
        // only the jokers it leaves behind are gathered afterwards.
        if (removeSuite) {
            jokers = sortedCardGroups.filter { isJoker(it) }.toMutableList()
            sortedCardGroups.removeAll(jokers)
            managePureSequence(
                pureSequences,
                pureSequencesWithJoker,
                sortedCardGroups,
                removeSuiteForPureSequence
            )
        } else {
            managePureSequence(
                pureSequences,
                pureSequencesWithJoker,
                sortedCardGroups,
                removeSuiteForPureSequence
            )
            jokers = sortedCardGroups.filter { isJoker(it) }.toMutableList()
            sortedCardGroups.removeAll(jokers)
        }

        // Split a long pure sequence when two loose cards of its suite can form a second pure sequence with one of its cards
        for (pureSequenceEachGroup in pureSequences.map { it }) {
            // The outer loop runs over a snapshot of pureSequences, so split-off groups can be
            // appended without disturbing it, and they are not examined themselves; only sequences
            // of four or more cards can give one away.
            if (pureSequenceEachGroup.size > 3) {
                val suite = pureSequenceEachGroup[0].suite
                // cards is a filtered snapshot of the loose cards of this suite, taken once per
                // sequence; a pair that fails moves start on by one, and the loop ends as soon as
                // take(start, 2) yields anything but two cards.
                val cards = sortedCardGroups.filter { it.suite == suite }
                var start = 0
                var cardsFound = false
                while (true) {
                    var next = start + 1
                    val takenCards = cards.take(start, 2)
                    val cardGroup = takenCards.toMutableList()
                    if (cardGroup.size != 2) break
                    // Each card of the long sequence is moved to the pair in turn and put back on
                    // failure; add appends it, so a card that is put back ends up at the end of
                    // the sequence.
                    for (eachCard in pureSequenceEachGroup.map { it }) {
                        pureSequenceEachGroup.removeCard(eachCard)
                        cardGroup.add(eachCard)
                        // Both checks must pass: the shortened sequence has to stay pure and the
                        // pair plus the moved card has to be pure as well.
                        if (viewModel.groupValidation(pureSequenceEachGroup) == SetTypes.PURE_SEQUENCE &&
                            viewModel.groupValidation(cardGroup) == SetTypes.PURE_SEQUENCE
                        ) {
                            next++
                            pureSequences.add(cardGroup)
                            cardsFound = true
                            break
                        }
                        cardGroup.removeCard(eachCard)
                        pureSequenceEachGroup.add(eachCard)
                    }
                    // cardsFound turns true only right before the break out of the inner loop, so
                    // a pair that fails always leads on to the next start.
                    if (!cardsFound) {
                        start = next
                        continue
                    }
                    // Only after a split are the pair's cards taken out of the loose cards; the
                    // moved sequence card is already inside cardGroup.
                    for (takenCard in takenCards) {
                        sortedCardGroups.removeCard(takenCard)
                    }
                    break
                }
            }
        }

        // Whichever of sequences and sets runs first can take loose cards and jokers that the
        // other would have used, and run() tries both orders.
        if (cardsTypeIsAsc) {
            manageValidSequence(
                pureSequences,
                pureSequencesWithJoker,
                validSequences,
                setGroups,
                finalGroup,
                jokers,
                sortedCardGroups
            )
            // Called between the two steps so that loose cards and jokers that extend the new
            // valid sequences are attached before sets are formed.
            adjuestRemainingCardsInValidSequence(
                validSequences,
                sortedCardGroups,
                jokers
            )
            manageSets(
                pureSequences,
                pureSequencesWithJoker,
                validSequences,
                setGroups,
                jokers,
                sortedCardGroups
            )
        } else {
            manageSets(
                pureSequences,
                pureSequencesWithJoker,
                validSequences,
                setGroups,
                jokers,
                sortedCardGroups
            )
            manageValidSequence(
                pureSequences,
                pureSequencesWithJoker,
                validSequences,
                setGroups,
                finalGroup,
                jokers,
                sortedCardGroups
            )
        }
        // performFinalCorrections changes all the working lists in place; everything assembled
        // below reflects its changes.
        performFinalCorrections(
            pureSequences,
            pureSequencesWithJoker,
            validSequences,
            setGroups,
            jokers,
            finalGroup,
            sortedCardGroups,
            removeSuiteForPureSequence,
            jokerPlaceholderKeyAsc
        )

        // The final order is: the jokers group if there is one, then pure sequences, valid
        // sequences, sets, and the loose groups from processRemainingCards.
        finalGroup.addAll(pureSequences)
        finalGroup.addAll(validSequences)
        finalGroup.addAll(setGroups)
        val remainingCards = processRemainingCards(sortedCardGroups)
        finalGroup.addAll(remainingCards)
        if (jokers.isNotEmpty()) {
            // Loose jokers are inserted at index 0 as their own group.
            finalGroup.add(0, jokers)
        }
        // The third value counts the cards left ungrouped. For example, loose groups [5♥, 5♠] and
        // [2♣, 9♦] give 4.
        val cardValue = viewModel.validateGroups(finalGroup)
        return Triple(finalGroup, cardValue, remainingCards.flatten().size)
    }

    /**
     * Runs a fixed chain of rearrangements on the working lists. Each one moves cards or jokers
     * between sets, pure and valid sequences and the loose cards, and keeps a move only when
     * groupValidation accepts the groups it touches. Later steps see what earlier ones changed, so
     * the order of the steps matters. newGroups is only passed on to manageValidSequence. A
     * failing !! or an index on an empty group throws out of this method, and run() then drops the
     * whole attempt.
     */
    fun performFinalCorrections(
        pureSequenceGroups: MutableList<MutableList<Card>>,
        pureSequencesWithJoker: MutableList<MutableList<Card>>,
        validSequenceGroups: MutableList<MutableList<Card>>,
        setGroups: MutableList<MutableList<Card>>,
        jokers: MutableList<Card>,
        newGroups: List<List<Card>>,
        remainingCards: MutableList<Card>,
        removeSuiteForPureSequence: Boolean,
        jokerPlaceholderKeyAsc: Boolean
    ) {
        // Build valid sequences from remaining cards of one suite with cards or jokers taken from sets
        if (setGroups.isNotEmpty()) {
            // Loose cards are grouped by suite and the suites are tried from the highest count
            // down; inside each group the cards keep descending value order, so cardSuite[0] is
            // the suite's most valuable loose card.
            val sortedCardSuites = remainingCards
                .sortedByDescending { HashHelper.getCardRule(it, cardRules).value }
                .groupBy { it.suite }.values
                .sortedByDescending { getCount(it) }
                .map { it.toMutableList() }
            for (cardSuite in sortedCardSuites) {
                // With no valid sequence and fewer than two pure sequences every set may lend.
                // Otherwise only a set whose cards of other suites are worth less than this
                // suite's loose cards may lend: other-suit cards worth 14 against loose cards
                // worth 19 qualify.
                val remainedSets = if (validSequenceGroups.isEmpty() && pureSequenceGroups.size < 2) {
                    setGroups
                } else {
                    setGroups.filter { group ->
                        getCount(group.filter { it.suite != cardSuite[0].suite }) < getCount(cardSuite)
                    }
                }
                // sortedBy returns a new list, so removing a dissolved set from setGroups inside
                // this loop is allowed; the cheapest sets are tried first.
                for (eachGroup in remainedSets.sortedBy { getCount(it) }) {
                    if (cardSuite.isNotEmpty()) {
                        val sameSuiteAndJoker =
                            eachGroup.filter { isJoker(it) || it.suite == cardSuite[0].suite }
                        val sameSuiteCard = sameSuiteAndJoker.firstOrNull { !isJoker(it) }
                        val joker = sameSuiteAndJoker.firstOrNull { isJoker(it) }
                        var sequenceFound: Boolean
                        // Up to four tries, each growing cardSuite: the set's same-suit card, then
                        // that card with the set's joker, then the joker alone, then the loose
                        // jokers one after another.
                        if (sameSuiteCard != null) {
                            cardSuite.add(sameSuiteCard)
                            sequenceFound =
                                viewModel.groupValidation(cardSuite) == SetTypes.VALID_SEQUENCE
                            if (sequenceFound) {
                                eachGroup.removeCard(sameSuiteCard)
                            }
                        } else {
                            sequenceFound = false
                        }
                        if (!sequenceFound && joker != null) {
                            cardSuite.add(joker)
                            sequenceFound =
                                viewModel.groupValidation(cardSuite) == SetTypes.VALID_SEQUENCE
                            if (sequenceFound) {
                                if (sameSuiteCard != null) {
                                    eachGroup.removeCard(sameSuiteCard)
                                }
                                eachGroup.removeCard(joker)
                            } else {
                                // When the card plus the joker fail, the card is taken out again
                                // and the joker alone is tested.
                                if (sameSuiteCard != null) {
                                    cardSuite.removeCard(sameSuiteCard)
                                }
                                sequenceFound =
                                    viewModel.groupValidation(cardSuite) == SetTypes.VALID_SEQUENCE
                                if (sequenceFound) {
                                    eachGroup.removeCard(joker)
                                }
                            }
                        }
                        // Loose jokers accumulate, so with two loose jokers the second test holds
                        // both of them.
                        if (!sequenceFound && jokers.isNotEmpty()) {
                            for (eachJoker in jokers) {
                                cardSuite.add(eachJoker)
                                sequenceFound =
                                    viewModel.groupValidation(cardSuite) == SetTypes.VALID_SEQUENCE
                                if (sequenceFound) break
                            }
                        }
                        // On success every card of the new sequence is removed from the set, the
                        // loose cards and the loose jokers, whichever list it came from.
                        if (sequenceFound) {
                            for (eachCard in cardSuite) {
                                eachGroup.removeCard(eachCard)
                                remainingCards.removeCard(eachCard)
                                jokers.removeCard(eachCard)
                            }
                            validSequenceGroups.add(cardSuite)
                            // A set that can no longer stand alone is dissolved: its real cards
                            // become loose and its jokers return to jokers.
                            if (viewModel.groupValidation(eachGroup) != SetTypes.SET) {
                                setGroups.remove(eachGroup)
                                remainingCards.addAll(eachGroup.filter { !isJoker(it) })
                                jokers.addAll(eachGroup.filter { isJoker(it) })
                            }
                            // Only one set lends per suite; the break moves on to the next suite.
                            break
                        }
                        // On failure all trial additions are undone, so cardSuite again holds only
                        // this suite's loose cards when the next set is tried.
                        for (eachJoker in jokers) {
                            cardSuite.removeCard(eachJoker)
                        }
                        if (sameSuiteCard != null) {
                            cardSuite.removeCard(sameSuiteCard)
                        }
                        if (joker != null) {
                            cardSuite.removeCard(joker)
                        }
                    }
                }
            }
        }

        // Move a pure sequence with a remaining card and jokers to the valid sequences
        for (eachFinalCard in remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }) {
            // The size check needs at least two pure sequences, so at least one is left after this
            // one is turned into a valid sequence.
            if (jokers.isNotEmpty() && pureSequenceGroups.size > 1) {
                // Only the first pure sequence whose first card has the loose card's suite is
                // tried.
                val result = pureSequenceGroups.firstOrNull { it[0].suite == eachFinalCard.suite }
                if (result != null) {
                    result.add(eachFinalCard)
                    var validGrpFound = false
                    // Loose jokers accumulate in result until it becomes a valid sequence.
                    for (eachJoker in jokers) {
                        result.add(eachJoker)
                        if (viewModel.groupValidation(result) == SetTypes.VALID_SEQUENCE) {
                            validGrpFound = true
                            break
                        }
                    }
                    if (validGrpFound) {
                        remainingCards.removeCard(eachFinalCard)
                        // Every card of result is removed from jokers, which takes out the jokers
                        // that were just added.
                        for (eachCard in result) {
                            jokers.removeCard(eachCard)
                        }
                        pureSequenceGroups.remove(result)
                        validSequenceGroups.add(result)
                    } else {
                        // On failure every loose joker and the card are removed from result,
                        // leaving the pure sequence as it was.
                        result.removeAll(jokers)
                        result.removeCard(eachFinalCard)
                    }
                }
            }
        }
        // Loose cards and jokers may now attach to the valid sequences, including any just
        // converted from pure ones.
        adjuestRemainingCardsInValidSequence(validSequenceGroups, remainingCards, jokers)

        // Merge neighbouring valid sequences when together they stay valid
        if (validSequenceGroups.size >= 2) {
            // sequencesCopy fixes the pairs to the sequences that existed before merging. merged
            // lists the second sequence's cards first, and merged groups are only appended to
            // validSequenceGroups.
            val sequencesCopy = validSequenceGroups.map { it }
            var start = 0
            while (true) {
                var next = start + 1
                val pairOfSequences = sequencesCopy.take(start, 2)
                if (pairOfSequences.size != 2) break
                val merged = (pairOfSequences[1] + pairOfSequences[0]).toMutableList()
                // A merge advances start by two, so the second sequence of the pair is not paired
                // again: with sequences A, B and C, merging A and B makes the next pair start at
                // C, and the loop stops there.
                if (viewModel.groupValidation(merged) == SetTypes.VALID_SEQUENCE) {
                    next++
                    validSequenceGroups.add(merged)
                    validSequenceGroups.remove(pairOfSequences[0])
                    validSequenceGroups.remove(pairOfSequences[1])
                }
                start = next
            }
        }

        // Rebuild valid sequences with the remaining cards of the same suite when that lowers the count
        val sortedValidSequences = remainingCards
            .sortedByDescending { HashHelper.getCardRule(it, cardRules).value }
            .groupBy { it.suite }
        // For each suite of loose cards, valid sequences holding that suite are rebuilt in turn from
        // its jokers plus its real cards and the loose cards, in rule order. Cards that break
        // validity once the group has three or more are set aside. The rebuild is kept only if the
        // set-aside cards count less than the suite's loose cards did, and the first kept rebuild
        // ends the search for that suite. Example: loose cards worth
        // 9 and 10 (sum 19); if the rebuild leaves out one card worth 4, the rebuild stays and the
        // count drops by 15.
        for ((suite, suiteCards) in sortedValidSequences) {
            val instncCardGrounSum = getCount(suiteCards)
            val highVal = validSequenceGroups.filter { group -> group.any { it.suite == suite } }
            for (eachSequence in highVal) {
                val hasJoker = eachSequence.filter { isJoker(it) }
                val hasCards = eachSequence.filter { !isJoker(it) }
                val candidates = (suiteCards + hasCards).sortedBy { HashHelper.getCardRule(it, cardRules).order[0] }
                // The rebuild starts from the sequence's jokers and the size check counts them.
                // With one joker only the first real card skips the check; with none, the first
                // two do.
                val workingGroup = hasJoker.toMutableList()
                val leftOver = ArrayList<Card>()
                for (eachCard in candidates) {
                    workingGroup.add(eachCard)
                    if (workingGroup.size >= 3 &&
                        viewModel.groupValidation(workingGroup) != SetTypes.VALID_SEQUENCE
                    ) {
                        leftOver.add(eachCard)
                        workingGroup.removeCard(eachCard)
                    }
                }
                if (getCount(leftOver) < instncCardGrounSum) {
                    validSequenceGroups.remove(eachSequence)
                    validSequenceGroups.add(workingGroup)
                    // Removing workingGroup's cards from remainingCards only affects the loose
                    // cards the rebuild used.
                    for (eachCard in workingGroup) {
                        remainingCards.removeCard(eachCard)
                    }
                    // Sequence cards that did not fit become loose together with the loose cards
                    // that did not fit.
                    remainingCards.addAll(leftOver)
                    break
                }
            }
        }

        // Swap a pure sequence card into a set for its joker and build a valid sequence with that joker
        val sortedFinalGroups = remainingCards
            .sortedByDescending { HashHelper.getCardRule(it, cardRules).value }
            .groupBy { it.suite }
        for ((suite, suiteCards) in sortedFinalGroups) {
            val sortedSuiteCards = suiteCards.sortedBy { HashHelper.getCardRule(it, cardRules).order[0] }
            // This swap needs more than one pure sequence, because a successful swap removes a
            // pure sequence entirely.
            if (pureSequenceGroups.size > 1) {
                for (eachCard in sortedSuiteCards) {
                    val sequenceCard = pureSequenceGroups.filter { group -> group.any { it.suite == suite } }
                    for (eachSequence in sequenceCard) {
                        // Only the first set that holds a joker is used; its first real card gives
                        // the face value to look for, and the !! needs the set to hold such a
                        // card.
                        val eachGroup = setGroups.firstOrNull { group -> group.any { isJoker(it) } }
                        if (eachGroup != null) {
                            val jokerVal = eachGroup.firstOrNull { !isJoker(it) }!!.faceValue
                            val jokerCardEachGroup = eachSequence.firstOrNull { it.faceValue == jokerVal }
                            if (jokerCardEachGroup != null) {
                                // The pure sequence's card of that face value takes the joker's
                                // place in the set, and the freed joker starts a new group with
                                // the loose card.
                                eachGroup.add(jokerCardEachGroup)
                                val joker = eachGroup.firstOrNull { isJoker(it) }?.also { eachGroup.remove(it) }!!
                                eachSequence.removeCard(jokerCardEachGroup)
                                val jokerBackupGroup = arrayListOf(joker, eachCard)
                                val aceFillter = ArrayList<Card>()
                                // The rest of the pure sequence is added in rule order. Once the
                                // group has three cards, any card that breaks validity goes to
                                // aceFillter, and those cards become loose on success.
                                for (eachAceInsq in eachSequence.sortedBy { HashHelper.getCardRule(it, cardRules).order[0] }) {
                                    jokerBackupGroup.add(eachAceInsq)
                                    if (jokerBackupGroup.size >= 3 &&
                                        viewModel.groupValidation(jokerBackupGroup) != SetTypes.VALID_SEQUENCE
                                    ) {
                                        aceFillter.add(eachAceInsq)
                                        jokerBackupGroup.removeCard(eachAceInsq)
                                    }
                                }
                                // On success the pure sequence is dropped in favour of the new
                                // valid sequence; on failure the joker, the swapped card and the
                                // sequence are restored.
                                if (viewModel.groupValidation(jokerBackupGroup) == SetTypes.VALID_SEQUENCE) {
                                    pureSequenceGroups.remove(eachSequence)
                                    validSequenceGroups.add(jokerBackupGroup)
                                    remainingCards.remove(eachCard)
                                    remainingCards.addAll(aceFillter)
                                } else {
                                    eachGroup.add(joker)
                                    eachGroup.removeCard(jokerCardEachGroup)
                                    eachSequence.add(jokerCardEachGroup)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Same swap with cards of the valid sequences
        val sortedSequenceGroups = remainingCards
            .sortedByDescending { HashHelper.getCardRule(it, cardRules).value }
            .groupBy { it.suite }
        // Same swap as above but with valid sequences as the source. It runs with any number of
        // pure sequences, and a sequence without a card of the set's face value is skipped by the
        // continue.
        for ((suite, suiteCards) in sortedSequenceGroups) {
            for (eachCard in suiteCards.sortedBy { HashHelper.getCardRule(it, cardRules).order[0] }) {
                val sequenceCard = validSequenceGroups.filter { group -> group.any { it.suite == suite } }
                for (eachSequence in sequenceCard) {
                    val eachGroup = setGroups.firstOrNull { group -> group.any { isJoker(it) } }
                    if (eachGroup != null) {
                        val jokerVal = eachGroup.firstOrNull { !isJoker(it) }!!.faceValue
                        val jokerCardEachGroup = eachSequence.firstOrNull { it.faceValue == jokerVal } ?: continue
                        eachGroup.add(jokerCardEachGroup)
                        val joker = eachGroup.firstOrNull { isJoker(it) }?.also { eachGroup.remove(it) }!!
                        eachSequence.removeCard(jokerCardEachGroup)
                        val jokerBackupGroup = arrayListOf(joker, eachCard)
                        val aceFillter = ArrayList<Card>()
                        for (eachAceInsq in eachSequence.sortedBy { HashHelper.getCardRule(it, cardRules).order[0] }) {
                            jokerBackupGroup.add(eachAceInsq)
                            if (jokerBackupGroup.size >= 3 &&
                                viewModel.groupValidation(jokerBackupGroup) != SetTypes.VALID_SEQUENCE
                            ) {
                                aceFillter.add(eachAceInsq)
                                jokerBackupGroup.removeCard(eachAceInsq)
                            }
                        }
                        if (viewModel.groupValidation(jokerBackupGroup) == SetTypes.VALID_SEQUENCE) {
                            validSequenceGroups.remove(eachSequence)
                            validSequenceGroups.add(jokerBackupGroup)
                            remainingCards.remove(eachCard)
                            remainingCards.addAll(aceFillter)
                        } else {
                            eachGroup.add(joker)
                            eachGroup.removeCard(jokerCardEachGroup)
                            eachSequence.add(jokerCardEachGroup)
                        }
                    }
                }
            }
        }

        // Free jokers that are not needed in valid sequences and sets
        for (pureSequence in validSequenceGroups) {
            // Each valid sequence gives up its jokers one at a time while what is left is still a
            // valid or pure sequence. The first joker it needs goes back and ends the search for
            // that sequence; filter makes a copy, so removing during the loop is allowed.
            for (joker in pureSequence.filter { isJoker(it) }) {
                pureSequence.removeCard(joker)
                val type = viewModel.groupValidation(pureSequence)
                if (type != SetTypes.VALID_SEQUENCE && type != SetTypes.PURE_SEQUENCE) {
                    pureSequence.add(joker)
                    break
                }
                jokers.add(joker)
            }
        }
        // Sets get the same treatment: a joker is freed only while the set stays a set without it.
        for (setVal in setGroups) {
            for (joker in setVal.filter { isJoker(it) }) {
                setVal.removeCard(joker)
                if (viewModel.groupValidation(setVal) == SetTypes.SET) {
                    jokers.add(joker)
                    continue
                }
                setVal.add(joker)
                break
            }
        }

        // Release a card from a pure sequence when the rest stays pure or can merge with another pure sequence
        val remainingByFaceValue = remainingCards
            .sortedByDescending { HashHelper.getCardRule(it, cardRules).value }
            .groupBy { it.faceValue }
        // Loose cards are grouped by face value; for each value present, the first card of that
        // value in every pure sequence is tried for release.
        for (entry in remainingByFaceValue) {
            for (pureSeq in pureSequenceGroups.map { it }) {
                val index = pureSeq.indexOfFirst { it.faceValue == entry.key }
                if (index != -1) {
                    val card = pureSeq.removeAt(index)
                    // The card is freed when the sequence stays pure without it, so the loose
                    // cards now hold at least two cards of that face value.
                    if (viewModel.groupValidation(pureSeq) == SetTypes.PURE_SEQUENCE) {
                        remainingCards.add(card)
                        continue
                    }
                    if (pureSequenceGroups.isNotEmpty()) {
                        val size = pureSequenceGroups.size
                        // If the shortened sequence, joined with another pure sequence, would be
                        // rated pure, and there are more than two sequences in all, the whole
                        // sequence is released to the loose cards together with the card.
                        if (validSequenceGroups.size + size > 2 &&
                            canPureMergeWithOtherPure(pureSequenceGroups, pureSeq)
                        ) {
                            remainingCards.add(card)
                            remainingCards.addAll(pureSeq)
                            pureSequenceGroups.remove(pureSeq)
                            continue
                        }
                    }
                    // Otherwise the card goes back at its old index, so the sequence keeps its
                    // order.
                    pureSeq.add(index, card)
                }
            }
        }

        // Release a card from a valid sequence when the rest stays valid
        val remainingByFaceValueForValid = remainingCards
            .sortedByDescending { HashHelper.getCardRule(it, cardRules).value }
            .groupBy { it.faceValue }
        // Same release for valid sequences, without the merge option.
        for (entry in remainingByFaceValueForValid) {
            for (validSeq in validSequenceGroups.map { it }) {
                val index = validSeq.indexOfFirst { it.faceValue == entry.key }
                if (index != -1) {
                    val card = validSeq.removeAt(index)
                    if (viewModel.groupValidation(validSeq) == SetTypes.VALID_SEQUENCE) {
                        remainingCards.add(card)
                        continue
                    }
                    validSeq.add(index, card)
                }
            }
        }

        // Add the cards of a valid sequence to a pure sequence of the same suite
        for (validSeq in validSequenceGroups.map { it }) {
            // Runs only with more than two sequences in all; seqCards[0] needs the valid sequence
            // to hold at least one real card.
            val size = validSequenceGroups.size
            if (pureSequenceGroups.size + size > 2) {
                val seqCards = validSeq.filter { !isJoker(it) }
                val suite = seqCards[0].suite
                val sameSuitePures = pureSequenceGroups.filter { it[0].suite == suite }
                for (pureSeq in sameSuitePures) {
                    // All real cards of the valid sequence are added at once. On success the pure
                    // sequence is re-sorted by order[0], the valid sequence's jokers are freed and
                    // the valid sequence is dropped; otherwise the cards are taken back out.
                    pureSeq.addAll(seqCards)
                    if (viewModel.groupValidation(pureSeq) == SetTypes.PURE_SEQUENCE) {
                        pureSeq.sortBy { HashHelper.getCardRule(it, cardRules).order[0] }
                        jokers.addAll(validSeq.filter { isJoker(it) })
                        validSequenceGroups.remove(validSeq)
                        break
                    }
                    for (card in seqCards) {
                        pureSeq.removeCard(card)
                    }
                }
            }
        }

        // jokerPlaceholderKeyAsc runs sequences before sets. The second manageValidSequence call
        // also sets forceFindValidSequence, which stops identifyValidSequence from moving an ace
        // to the front, and describePureSequence is passed on as removeSuiteForPureSequence.
        if (jokerPlaceholderKeyAsc) {
            manageValidSequence(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                newGroups,
                jokers,
                remainingCards,
                true
            )
            manageValidSequence(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                newGroups,
                jokers,
                remainingCards,
                true,
                true
            )
            adjuestRemainingCardsInValidSequence(
                validSequenceGroups,
                remainingCards,
                jokers
            )
            // Here manageSets gets nojoker false, while the other branch passes true; the flag
            // changes which valid sequence manageSets may break.
            manageSets(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                jokers,
                remainingCards,
                false
            )
        } else {
            manageSets(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                jokers,
                remainingCards,
                true
            )
            manageValidSequence(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                newGroups,
                jokers,
                remainingCards,
                false
            )
            manageValidSequence(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                newGroups,
                jokers,
                remainingCards,
                false,
                true
            )
            adjuestRemainingCardsInValidSequence(
                validSequenceGroups,
                remainingCards,
                jokers
            )
        }

        // Loose cards that now fit a pure sequence of their suite are attached before the
        // set-building step below.
        adjustRemainingCardsInPureSequence(pureSequenceGroups, remainingCards)

        // Break a valid sequence into a set with remaining cards of the same face value when that lowers the count
        val sortedRemainingCards =
            remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }
        // Needs at least one pure sequence and more than one valid sequence, so a valid sequence
        // can be broken up while another remains.
        if (pureSequenceGroups.size > 0 && validSequenceGroups.size > 1) {
            val faceValueGroups = sortedRemainingCards.groupBy { it.faceValue }.values.map { it.toMutableList() }
            for (cardSequence in faceValueGroups) {
                // cardSum is what the loose cards of this face value are worth; the swap below is
                // kept only if the cards it leaves loose are worth less.
                val cardSum = getCount(cardSequence)
                val valueSequence = validSequenceGroups.filter { group ->
                    group.any { it.faceValue == cardSequence[0].faceValue }
                }
                var validGroupFound = false
                for (renderValueSequence in valueSequence) {
                    // newgroup is a joker-free copy of the sequence, so the sequence itself stays
                    // untouched until the swap is accepted.
                    val newgroup = renderValueSequence.map { it }.toMutableList()
                    val sequenceJokers = newgroup.filter { isJoker(it) }
                    newgroup.removeAll(sequenceJokers)
                    val sameFaceCards = newgroup.filter { it.faceValue == cardSequence[0].faceValue }
                    // Same-face cards go in first, and the set is tested from three cards on; the
                    // sequence's jokers are tried only if that fails.
                    for (e in sameFaceCards) {
                        cardSequence.add(e)
                        newgroup.removeCard(e)
                        if (cardSequence.size > 2 &&
                            viewModel.groupValidation(cardSequence) == SetTypes.SET
                        ) {
                            validGroupFound = true
                            break
                        }
                    }
                    val usedJokers = ArrayList<Card>()
                    for (jk in sequenceJokers) {
                        if (validGroupFound) break
                        cardSequence.add(jk)
                        usedJokers.add(jk)
                        if (cardSequence.size <= 2) continue
                        if (viewModel.groupValidation(cardSequence) == SetTypes.SET) {
                            validGroupFound = true
                            break
                        }
                    }
                    // A failed attempt takes back the added cards and jokers and moves on to the
                    // next sequence.
                    if (!validGroupFound) {
                        for (card in sameFaceCards + usedJokers) {
                            cardSequence.removeCard(card)
                        }
                        continue
                    }
                    val movedToPure = ArrayList<Card>()
                    // What is left of the sequence is offered to every pure sequence, and a card
                    // that one of them accepts is recorded in movedToPure.
                    for (card in newgroup) {
                        for (suiteElement in pureSequenceGroups) {
                            suiteElement.add(card)
                            if (viewModel.groupValidation(suiteElement) == SetTypes.PURE_SEQUENCE) {
                                movedToPure.add(card)
                            } else {
                                suiteElement.removeCard(card)
                            }
                        }
                    }
                    for (card in movedToPure) {
                        newgroup.removeCard(card)
                    }
                    // For example, loose cards of this face worth 16: if the sequence's cards that
                    // would become loose are worth 12, the swap is kept and those cards take the
                    // place of the loose ones.
                    if (getCount(newgroup) < cardSum) {
                        validSequenceGroups.remove(renderValueSequence)
                        setGroups.add(cardSequence)
                        // The jokers that take(usedJokers.size, 10) returns go back to jokers; the
                        // used ones stay in the new set.
                        jokers.addAll(sequenceJokers.take(usedJokers.size, 10))
                        remainingCards.addAll(newgroup)
                        for (card in cardSequence) {
                            remainingCards.removeCard(card)
                        }
                    } else {
                        for (card in movedToPure) {
                            for (suiteElement in pureSequenceGroups) {
                                suiteElement.removeCard(card)
                            }
                        }
                    }
                    // At most one sequence is tried to completion per face value, whether the swap
                    // was kept or not.
                    break
                }
            }
        }

        // Add remaining cards to sets of the same face value
        if (remainingCards.isNotEmpty()) {
            // The loop runs over a sorted copy, so loose cards can be removed inside it; each card
            // is offered to every set of its face value.
            for (card in remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }) {
                val getSetVal = setGroups.filter { group -> group.any { it.faceValue == card.faceValue } }
                for (setElement in getSetVal) {
                    setElement.add(card)
                    if (viewModel.groupValidation(setElement) == SetTypes.SET) {
                        remainingCards.removeCard(card)
                        // Once the card is in, the set's jokers are taken out one by one and freed
                        // as long as it stays a set.
                        for (joker in setElement.filter { isJoker(it) }) {
                            setElement.removeCard(joker)
                            if (viewModel.groupValidation(setElement) == SetTypes.SET) {
                                jokers.add(joker)
                                continue
                            }
                            setElement.add(joker)
                        }
                        continue
                    }
                    setElement.removeCard(card)
                }
            }
        }

        // With a single pure sequence of six cards together with the jokers, split off a valid sequence
        val pureCount = pureSequenceGroups.size
        // Together the two tests mean there is no valid sequence and exactly one pure sequence.
        if (validSequenceGroups.size + pureCount == 1 && pureSequenceGroups.size == 1) {
            val pureSize = pureSequenceGroups[0].size
            if (jokers.size + pureSize == 6) {
                // jr is the first pureSize - 3 cards, leaving three in the pure sequence. Because
                // jokers.size + pureSize is 6, jokers.size - (2 - jr.size) always comes to 1, so
                // jr2 holds one joker when any exist. For example, a pure sequence of five with
                // one joker tests its first two cards plus that joker.
                val jr = pureSequenceGroups[0].take(pureSequenceGroups[0].size - 3)
                val jr2 = jokers.take(jokers.size - (2 - jr.size))
                val trailingQueue = ArrayList<Card>()
                trailingQueue.addAll(jr)
                trailingQueue.addAll(jr2)
                if (viewModel.groupValidation(trailingQueue) == SetTypes.VALID_SEQUENCE) {
                    validSequenceGroups.add(trailingQueue)
                    for (pr in jr) {
                        pureSequenceGroups[0].removeCard(pr)
                    }
                    for (fn2 in jr2) {
                        jokers.removeCard(fn2)
                    }
                }
            }
        }

        // Take cards of valid sequences of the same suite to turn remaining cards into a valid sequence
        val remainingSuiteGroups = remainingCards.groupBy { it.suite }.values
            .sortedByDescending { getCount(it) }
            .map { it.toMutableList() }
        // Suites are tried from the highest loose count down. suiteCards are copies, so adding to
        // them does not touch remainingCards.
        for (suiteCards in remainingSuiteGroups) {
            val selectThisBoard = validSequenceGroups.filter { group ->
                group.any { it.suite == suiteCards[0].suite }
            }
            var sequenceFound = false
            for (eachValSequence in selectThisBoard) {
                val takenCards = ArrayList<Card>()
                // A card is taken from the sequence only if the sequence stays valid without it.
                // Taken cards join the suite's loose cards until those form a valid sequence.
                for (eachCardFrmSequence in eachValSequence.map { it }) {
                    eachValSequence.removeCard(eachCardFrmSequence)
                    if (viewModel.groupValidation(eachValSequence) != SetTypes.VALID_SEQUENCE) {
                        eachValSequence.add(eachCardFrmSequence)
                        continue
                    }
                    takenCards.add(eachCardFrmSequence)
                    suiteCards.add(eachCardFrmSequence)
                    if (viewModel.groupValidation(suiteCards) == SetTypes.VALID_SEQUENCE) {
                        sequenceFound = true
                        break
                    }
                }
                if (sequenceFound) {
                    for (card in suiteCards) {
                        remainingCards.removeCard(card)
                    }
                    validSequenceGroups.add(suiteCards)
                    break
                }
                // If borrowing cards fails, each loose joker is tested alone. After one makes the
                // group valid, later jokers are kept too, as long as the group stays valid.
                for (joker in jokers.map { it }) {
                    suiteCards.add(joker)
                    if (viewModel.groupValidation(suiteCards) == SetTypes.VALID_SEQUENCE) {
                        jokers.removeCard(joker)
                        sequenceFound = true
                        continue
                    }
                    suiteCards.removeCard(joker)
                }
                if (sequenceFound) {
                    for (card in suiteCards) {
                        remainingCards.removeCard(card)
                    }
                    validSequenceGroups.add(suiteCards)
                    break
                }
                // Nothing worked with this sequence: its taken cards go back and suiteCards is
                // restored before the next sequence is tried.
                eachValSequence.addAll(takenCards)
                for (card in takenCards) {
                    suiteCards.removeCard(card)
                }
            }
        }

        // Take jokers from a lighter valid sequence to make remaining cards of one suite a valid sequence
        remainingCards.groupBy { it.suite }.values
            .sortedByDescending { getCount(it) }
            .map { it.toMutableList() }
            .forEach { suiteCards ->
                fun tryToExchange(cards: MutableList<Card>): Boolean {
                    // lighterSequence is the most valuable valid sequence that is still worth less
                    // than the cards. With sequences worth 20, 12 and 5 and cards worth 15, it
                    // picks the one worth 12.
                    val lighterSequence = validSequenceGroups.sortedByDescending { getCount(it) }
                        .firstOrNull { getCount(it) < getCount(cards) }
                    var exchanged = false
                    if (lighterSequence != null) {
                        val sequenceJokers = lighterSequence.filter { isJoker(it) }
                        val usedJokers = ArrayList<Card>()
                        var formed = false
                        // Its jokers are added one at a time until the cards form a valid
                        // sequence. A failure returns false; callers pass copies, so only the copy
                        // has changed.
                        for (joker in sequenceJokers) {
                            usedJokers.add(joker)
                            cards.add(joker)
                            if (viewModel.groupValidation(cards) == SetTypes.VALID_SEQUENCE) {
                                formed = true
                                break
                            }
                        }
                        if (!formed) return false
                        // On success the lighter sequence is broken up: its remaining jokers go to
                        // jokers and its real cards become loose, while the cards and the borrowed
                        // jokers form the new sequence.
                        validSequenceGroups.add(cards)
                        for (joker in usedJokers) {
                            lighterSequence.removeCard(joker)
                        }
                        jokers.addAll(lighterSequence.filter { isJoker(it) })
                        remainingCards.addAll(lighterSequence.filter { !isJoker(it) })
                        for (card in cards) {
                            remainingCards.removeCard(card)
                        }
                        validSequenceGroups.remove(lighterSequence)
                        exchanged = true
                    }
                    return exchanged
                }

                // The whole suite is tried first; if that fails, pairs of its cards are tried
                // until one exchange succeeds or take(start, 2) runs out of pairs.
                if (!tryToExchange(suiteCards.toMutableList())) {
                    var start = 0
                    while (true) {
                        val next = start + 1
                        val pairOfCards = suiteCards.take(start, 2)
                        if (pairOfCards.size != 2 || tryToExchange(pairOfCards.toMutableList())) break
                        start = next
                    }
                }
            }

        // With one pure sequence only, extend it with cards of the sets
        if (validSequenceGroups.size == 0 && pureSequenceGroups.size == 1 && setGroups.isNotEmpty()) {
            // With only one pure sequence and no valid one, cards of its suite are taken from sets
            // whenever the sequence stays pure.
            val pureSeq = pureSequenceGroups[0]
            for (setGroup in setGroups.map { it }) {
                val card = setGroup.firstOrNull { it.suite == pureSeq[0].suite }
                if (card != null) {
                    pureSeq.add(card)
                    if (viewModel.groupValidation(pureSeq) == SetTypes.PURE_SEQUENCE) {
                        setGroup.remove(card)
                        // A set that is no longer a set is dissolved, and all its cards, jokers
                        // included, are added to the loose cards.
                        if (viewModel.groupValidation(setGroup) != SetTypes.SET) {
                            remainingCards.addAll(setGroup)
                            setGroups.remove(setGroup)
                        }
                        continue
                    }
                    pureSeq.removeCard(card)
                }
            }
        }

        // Build a three card valid sequence from a remaining card, the nearest card of a valid sequence and its joker
        for (card in remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }) {
            // For each loose card, valid sequences holding any card of its suite are tried; the
            // loop runs over copies, so groups can change inside it.
            val sameSuiteSequences = validSequenceGroups.filter { group -> group.any { it.suite == card.suite } }
            for (eachSequence in sameSuiteSequences.map { it }) {
                // The loose card's order is subtracted from every candidate alike, so the minimum
                // picks the real card with the lowest order[0] in the sequence. With orders 5, 6
                // and 7 and a loose card of order 9, the distances are -4, -3 and -2, and the
                // order-5 card is chosen.
                val nearestCard = eachSequence.firstOrNull { candidate ->
                    if (isJoker(candidate)) {
                        false
                    } else {
                        val distance = HashHelper.getCardRule(candidate, cardRules).order[0] -
                            HashHelper.getCardRule(card, cardRules).order[0]
                        distance == eachSequence.filter { !isJoker(it) }.minOf {
                            HashHelper.getCardRule(it, cardRules).order[0] -
                                HashHelper.getCardRule(card, cardRules).order[0]
                        }
                    }
                }
                if (nearestCard != null) {
                    // The chosen card and the sequence's first joker are removed. The split is
                    // kept only if the sequence stays valid and the loose card, that card and the
                    // joker also form a valid sequence.
                    eachSequence.removeCard(nearestCard)
                    val joker = eachSequence.firstOrNull { isJoker(it) }?.also { eachSequence.remove(it) }
                    if (joker != null) {
                        if (viewModel.groupValidation(eachSequence) == SetTypes.VALID_SEQUENCE) {
                            val newSequence = arrayListOf(card, nearestCard, joker)
                            if (viewModel.groupValidation(newSequence) == SetTypes.VALID_SEQUENCE) {
                                validSequenceGroups.add(newSequence)
                                remainingCards.removeCard(card)
                                break
                            }
                            eachSequence.add(nearestCard)
                            eachSequence.add(joker)
                            continue
                        }
                    }
                    // Every failing path puts the card and the joker back, appended at the end of
                    // the sequence.
                    eachSequence.add(nearestCard)
                    if (joker != null) {
                        eachSequence.add(joker)
                    }
                }
            }
        }

        // Build a three card set from a remaining card, a card of the same face value of a valid sequence and its joker
        for (card in remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }) {
            // Same approach as above, except that the card taken from the sequence has the loose
            // card's face value and the three cards must form a set.
            val sameFaceSequences = validSequenceGroups.filter { group -> group.any { it.faceValue == card.faceValue } }
            for (eachSequence in sameFaceSequences.map { it }) {
                val sameFaceCard = eachSequence.firstOrNull { it.faceValue == card.faceValue }
                if (sameFaceCard != null) {
                    eachSequence.removeCard(sameFaceCard)
                    val joker = eachSequence.firstOrNull { isJoker(it) }?.also { eachSequence.remove(it) }
                    if (joker != null &&
                        viewModel.groupValidation(eachSequence) == SetTypes.VALID_SEQUENCE
                    ) {
                        val newSet = arrayListOf(card, sameFaceCard, joker)
                        if (viewModel.groupValidation(newSet) == SetTypes.SET) {
                            setGroups.add(newSet)
                            remainingCards.removeCard(card)
                            break
                        }
                        eachSequence.add(sameFaceCard)
                        eachSequence.add(joker)
                        continue
                    }
                    eachSequence.add(sameFaceCard)
                    if (joker != null) {
                        eachSequence.add(joker)
                    }
                }
            }
        }

        // Turn a set with a joker into a valid sequence when its swapped card fits another sequence
        var cardPlaced = false
        for (card in remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }) {
            val jokerSets = setGroups.filter { group ->
                group.any { isJoker(it) } && group.any { it.suite == card.suite }
            }
            for (setGroup in jokerSets) {
                // Only sets holding a joker and a card of the loose card's suite are tried.
                // swappedCard is the set's first real card of another suite, and the !! needs the
                // set to have one.
                val swappedCard = setGroup.firstOrNull { !isJoker(it) && it.suite != card.suite }!!
                setGroup.removeCard(swappedCard)
                setGroup.add(card)
                // The loose card replaces swappedCard. If that turns the set into a valid
                // sequence, swappedCard must fit a pure sequence, or failing that a valid
                // sequence, before the change is kept.
                if (viewModel.groupValidation(setGroup) == SetTypes.VALID_SEQUENCE) {
                    for (pureSeq in pureSequenceGroups) {
                        pureSeq.add(swappedCard)
                        if (viewModel.groupValidation(pureSeq) == SetTypes.PURE_SEQUENCE) {
                            cardPlaced = true
                            continue
                        }
                        pureSeq.removeCard(swappedCard)
                    }
                    if (!cardPlaced) {
                        for (validSeq in validSequenceGroups) {
                            validSeq.add(swappedCard)
                            if (viewModel.groupValidation(validSeq) == SetTypes.VALID_SEQUENCE) {
                                cardPlaced = true
                                continue
                            }
                            validSeq.removeCard(swappedCard)
                        }
                    }
                    if (cardPlaced) {
                        validSequenceGroups.add(setGroup)
                        setGroups.remove(setGroup)
                        remainingCards.removeCard(card)
                    } else {
                        setGroup.add(swappedCard)
                        setGroup.removeCard(card)
                    }
                } else {
                    setGroup.add(swappedCard)
                    setGroup.removeCard(card)
                }
                // cardPlaced is reset before the next set is tried.
                cardPlaced = false
            }
        }

        adjustRemainingCardsInPureSequence(pureSequenceGroups, remainingCards)
        // With no valid sequence and a single pure one, manageValidSequence gets one more try with
        // describePureSequence set.
        if (validSequenceGroups.isEmpty() && pureSequenceGroups.size == 1) {
            manageValidSequence(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                newGroups,
                jokers,
                remainingCards,
                true
            )
        }
        adjuestRemainingCardsInValidSequence(validSequenceGroups, remainingCards, jokers)
        // The closing pass repeats the earlier choice of order with default flags: two sequence
        // passes followed by an attach pass, or a single manageSets pass.
        if (jokerPlaceholderKeyAsc) {
            manageValidSequence(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                newGroups,
                jokers,
                remainingCards
            )
            manageValidSequence(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                newGroups,
                jokers,
                remainingCards
            )
            adjuestRemainingCardsInValidSequence(validSequenceGroups, remainingCards, jokers)
        } else {
            manageSets(
                pureSequenceGroups,
                pureSequencesWithJoker,
                validSequenceGroups,
                setGroups,
                jokers,
                remainingCards
            )
        }

        // Jokers that the valid sequences no longer need are freed once more before the pairing
        // below.
        for (eachValidSequence in validSequenceGroups) {
            for (joker in eachValidSequence.filter { isJoker(it) }) {
                eachValidSequence.removeCard(joker)
                val type = viewModel.groupValidation(eachValidSequence)
                if (type != SetTypes.VALID_SEQUENCE && type != SetTypes.PURE_SEQUENCE) {
                    eachValidSequence.add(joker)
                    break
                }
                jokers.add(joker)
            }
        }

        // Pair up the leftover jokers with the highest remaining card
        val sortedRemaining =
            remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }.toMutableList()
        // Each round puts two loose jokers and the most valuable card left in sortedRemaining into
        // a new group, without a groupValidation check. For example, three jokers and cards worth
        // 10 and 4 give one group with the card worth 10, leaving one joker and the card worth 4
        // loose.
        while (jokers.size > 1 && remainingCards.isNotEmpty()) {
            val jokerSequence = ArrayList<Card>()
            jokerSequence.addAll(jokers.take(2))
            val card = sortedRemaining.removeAt(0)
            jokerSequence.add(card)
            jokers.removeFirst()
            jokers.removeFirst()
            remainingCards.removeCard(card)
            validSequenceGroups.add(jokerSequence)
        }
    }

    /**
     * Attaches loose cards to pure sequences of their suite (judged by the sequence's first card).
     * An addition is kept only when the group stays pure, and the first sequence that takes the
     * card ends its search. Both loops walk sorted copies, so removing from remainingCards is
     * allowed.
     */
    fun adjustRemainingCardsInPureSequence(
        pureSequenceGroups: MutableList<MutableList<Card>>,
        remainingCards: MutableList<Card>
    ) {
        for (aceItAce in remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }) {
            for (pureSeq in pureSequenceGroups.filter { it[0].suite == aceItAce.suite }) {
                pureSeq.add(aceItAce)
                if (viewModel.groupValidation(pureSeq) == SetTypes.PURE_SEQUENCE) {
                    remainingCards.removeCard(aceItAce)
                    break
                }
                pureSeq.removeCard(aceItAce)
            }
        }
        // The second pass, by descending order[0], retries the cards still loose, so a card
        // rejected in the first pass can attach once another loose card has extended the sequence.
        for (aceItAce in remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).order[0] }) {
            for (pureSeq in pureSequenceGroups.filter { it[0].suite == aceItAce.suite }) {
                pureSeq.add(aceItAce)
                if (viewModel.groupValidation(pureSeq) == SetTypes.PURE_SEQUENCE) {
                    remainingCards.removeCard(aceItAce)
                    break
                }
                pureSeq.removeCard(aceItAce)
            }
        }
    }

    /**
     * Returns true as soon as pureSequence followed by one of the other groups is rated a pure
     * sequence, and false for an empty list. The skip uses ==, which compares lists by content, so
     * any other group with the same cards is skipped too.
     */
    fun canPureMergeWithOtherPure(
        pureSequenceGroups: List<List<Card>>,
        pureSequence: List<Card>
    ): Boolean {
        var pureCardGrouping = false
        for (pureSeq in pureSequenceGroups) {
            if (pureSeq == pureSequence) {
                continue
            }
            pureCardGrouping =
                viewModel.groupValidation((pureSequence + pureSeq).toMutableList()) == SetTypes.PURE_SEQUENCE
            if (pureCardGrouping) {
                break
            }
        }
        return pureCardGrouping
    }

    /**
     * Offers each loose card, most valuable first, to the valid sequences that hold a real card of
     * its suite. If the card does not fit alone, loose jokers are added one by one; the first
     * sequence that accepts it ends the search for that card.
     */
    fun adjuestRemainingCardsInValidSequence(
        validSequenceGroups: MutableList<MutableList<Card>>,
        remainingCards: MutableList<Card>,
        jokers: MutableList<Card>
    ) {
        for (aceItAce in remainingCards.sortedByDescending { HashHelper.getCardRule(it, cardRules).value }) {
            val sameSuiteSequences = validSequenceGroups.filter { group ->
                group.any {
                    // Real cards are recognised here by shortForm and the joker card's face value
                    // rather than by isJoker, which also treats aces as jokers when the joker
                    // card's shortForm is "JO".
                    it.shortForm != "JO" &&
                        it.faceValue != viewModel.jokerCard.faceValue &&
                        it.suite == aceItAce.suite
                }
            }
            for (validSeq in sameSuiteSequences) {
                validSeq.add(aceItAce)
                var cardExists = viewModel.groupValidation(validSeq) == SetTypes.VALID_SEQUENCE
                if (!cardExists) {
                    for (joker in jokers) {
                        validSeq.add(joker)
                        if (viewModel.groupValidation(validSeq) == SetTypes.VALID_SEQUENCE) {
                            cardExists = true
                            break
                        }
                    }
                }
                if (cardExists) {
                    remainingCards.removeCard(aceItAce)
                    // Every card now in the sequence is removed from the loose jokers by uid,
                    // which covers the jokers added above.
                    for (jk in validSeq) {
                        jokers.removeWhen { it.uid == jk.uid }
                    }
                } else {
                    // On failure, every card whose uid matches a loose joker is removed from the
                    // sequence, and then the card itself.
                    validSeq.removeWhen { card -> jokers.any { it.uid == card.uid } }
                    validSeq.removeCard(aceItAce)
                }
                if (cardExists) {
                    break
                }
            }
        }
    }

    /**
     * Sums the rule values of the real cards; jokers add 0 and an empty group gives 0. For
     * example, real cards worth 10 and 5 plus a joker give 15.
     */
    fun getCount(group: List<Card>): Int {
        var count = 0
        for (card in group) {
            count += if (isJoker(card)) 0 else HashHelper.getCardRule(card, cardRules).value
        }
        return count
    }

    /**
     * Finds the first run of at least three linked cards of one suite, in the order cards already
     * has, removes the returned cards from cards and returns them; null means no such run.
     */
    fun identifyPureSequence(
        cards: MutableList<Card>,
        suite: String,
        allowJokerInPureSequence: Boolean
    ): MutableList<Card>? {
        // The LinkedHashSet keeps the run in order and keeps a card that ends one link and starts
        // the next from being added twice.
        val sequence = LinkedHashSet<Card>()
        val suiteCards = cards.toList().filter { it.suite == suite }.toMutableList()
        // Without the flag an ace after a king and queen is treated as the high end of the sequence
        if (!allowJokerInPureSequence && suiteCards.size > 2 &&
            suiteCards[1].faceValue == "q" &&
            suiteCards[0].faceValue == "k" &&
            suiteCards.last().faceValue == "a"
        ) {
            val ace = suiteCards.last()
            suiteCards.removeCard(ace)
            suiteCards.add(0, ace)
        }
        // index points at the card after the current one. A link exists when card.previous equals
        // that next card, and both cards join the run; the last card has no successor and is
        // skipped.
        var index = 0
        for (card in suiteCards) {
            index++
            if (index >= suiteCards.size) {
                continue
            }
            if (card.previous == suiteCards[index]) {
                sequence.add(card)
                sequence.add(suiteCards[index])
                continue
            }
            // A broken link ends the search once a run of three exists; a shorter partial run is
            // thrown away.
            if (sequence.size >= 3) {
                break
            }
            sequence.clear()
        }
        return if (sequence.size >= 3) {
            // A run of six or more returns only its first three cards and leaves the rest in cards
            // for the next call, so a run of seven ends up as groups of three and four.
            if (sequence.size >= 6) {
                val firstCards = sequence.take(3)
                for (card in firstCards) {
                    cards.removeCard(card)
                }
                firstCards.toMutableList()
            } else {
                for (card in sequence) {
                    cards.removeCard(card)
                }
                sequence.toMutableList()
            }
        } else {
            null
        }
    }

    /**
     * Tries to build a valid sequence from the loose cards of one suite by completing a two-card
     * window with loose jokers, jokers from lighter pure sequences, or a card or joker from a set.
     * When runningPureGroup is not exactly three cards long, cards from its ends are offered as
     * extra material. Returns the group, already removed from remainingCards and jokers, or null.
     * A null result can still leave lists changed, for example when three loose cards form a pure
     * sequence.
     */
    fun identifyValidSequence(
        pureSequenceGroups: MutableList<MutableList<Card>>,
        pureSequencesWithJoker: MutableList<MutableList<Card>>,
        runningPureGroup: MutableList<Card>?,
        validSequenceGroups: MutableList<MutableList<Card>>,
        setGroups: MutableList<MutableList<Card>>,
        jokers: MutableList<Card>,
        remainingCards: MutableList<Card>,
        suite: String,
        removeSuiteForPureSequence: Boolean,
        forceFind: Boolean
    ): MutableList<Card>? {
        val sequenceGrp = ArrayList<Card>()
        val identifyList = remainingCards.filter { it.suite == suite }.toMutableList()
        if (identifyList.isEmpty()) return null
        // Unless forceFind is set, the first ace is moved to the front so the first window starts
        // with it.
        if (!forceFind) {
            val ace = identifyList.firstOrNull { it.faceValue == "a" }
            if (ace != null) {
                identifyList.removeCard(ace)
                identifyList.add(0, ace)
            }
        }
        var found = false
        // triedCards records which cards of runningPureGroup are in play, so that only those
        // ending up in the result are taken from it.
        val triedCards: MutableList<Card> = ArrayList()

        // Adds the loose cards to sequenceGrp, which may already hold a tried pure card, and
        // searches two-card windows for a completion. On success, found is set and sequenceGrp
        // holds the window plus whatever completed it. With useAllPureSequences false, pure
        // sequences of this suite cannot lend jokers.
        fun verifyValidSequence(useAllPureSequences: Boolean) {
            if (identifyList.isEmpty()) {
                return
            }
            sequenceGrp.addAll(identifyList)
            val type = viewModel.groupValidation(sequenceGrp)
            // Exactly three cards forming a pure sequence become a new pure sequence
            if (sequenceGrp.size == 3 && type == SetTypes.PURE_SEQUENCE) {
                for (card in identifyList) {
                    remainingCards.removeCard(card)
                }
                // Pure cards tried together with the loose ones are taken from runningPureGroup,
                // since they now belong to the new pure sequence.
                for (card in triedCards) {
                    if (sequenceGrp.contains(card)) {
                        runningPureGroup?.removeCard(card)
                    }
                }
                // A copy goes to pureSequenceGroups and identifyList is cleared, so later calls
                // return at once and found stays false.
                pureSequenceGroups.add(sequenceGrp.map { it }.toMutableList())
                identifyList.clear()
                return
            }
            if (found) {
                return
            }
            // Loose jokers are taken out so the windows hold real cards only.
            sequenceGrp.removeAll(jokers)
            var start = 0
            while (!found) {
                // The window moves forward by one each pass. A window of fewer than two cards ends
                // the search, except that with removeSuiteForPureSequence only an empty window
                // does.
                val tmpWorkingGroup = sequenceGrp.take(start++, 2).toMutableList()
                if (if (removeSuiteForPureSequence) tmpWorkingGroup.isEmpty() else tmpWorkingGroup.size != 2) {
                    return
                }
                // A window made only of pure-sequence cards ends the search, because it would not
                // use any loose card.
                if (tmpWorkingGroup.none { identifyList.contains(it) }) {
                    return
                }
                // Loose jokers accumulate in the window; if they are not enough they stay in it,
                // and the borrowing steps below add to them.
                for (joker in jokers) {
                    tmpWorkingGroup.add(joker)
                    if (viewModel.groupValidation(tmpWorkingGroup) == SetTypes.VALID_SEQUENCE) {
                        found = true
                        break
                    }
                }
                if (found) {
                    sequenceGrp.clear()
                    sequenceGrp.addAll(tmpWorkingGroup)
                    return
                }

                // Borrow jokers from a lighter pure sequence
                var unusedValues: MutableList<Card>? = null
                if (pureSequenceGroups.isNotEmpty()) {
                    val pureSequenceCandidates = if (useAllPureSequences) {
                        pureSequenceGroups
                    } else {
                        pureSequenceGroups.filter { it[0].suite != suite }
                    }
                    // Pure sequences are tried cheapest first. Jokers are borrowed only when there
                    // is more than one pure sequence and the window is worth more than the lender.
                    // unusedValues ends up naming the last sequence examined, which on success is
                    // the lender.
                    for (pureSequenceLine in pureSequenceCandidates.sortedBy { getCount(it) }) {
                        unusedValues = pureSequenceLine
                        if (pureSequenceGroups.size > 1 && getCount(sequenceGrp) > getCount(pureSequenceLine)) {
                            val alternateCards = pureSequenceLine.filter { isJoker(it) }
                            val outCards = ArrayList<Card>()
                            for (each2LogicCard in alternateCards) {
                                outCards.add(each2LogicCard)
                                tmpWorkingGroup.add(each2LogicCard)
                                if (viewModel.groupValidation(tmpWorkingGroup) == SetTypes.VALID_SEQUENCE) {
                                    found = true
                                    break
                                }
                            }
                            if (found) {
                                for (each2LogicCard in outCards) {
                                    pureSequenceLine.removeCard(each2LogicCard)
                                }
                                break
                            }
                            for (each2LogicCard in outCards) {
                                tmpWorkingGroup.removeCard(each2LogicCard)
                            }
                        }
                    }
                }
                if (found) {
                    if (unusedValues != null) {
                        // A lender that is no longer pure is dissolved into the loose cards; one
                        // that stays pure but has no joker left is dropped from
                        // pureSequencesWithJoker.
                        if (viewModel.groupValidation(unusedValues) != SetTypes.PURE_SEQUENCE) {
                            remainingCards.addAll(unusedValues)
                            pureSequencesWithJoker.remove(unusedValues)
                            pureSequenceGroups.remove(unusedValues)
                        }
                        if (unusedValues.none { isJoker(it) }) {
                            pureSequencesWithJoker.remove(unusedValues)
                        }
                    }
                    sequenceGrp.clear()
                    sequenceGrp.addAll(tmpWorkingGroup)
                    return
                }

                // Borrow a card or joker from a set
                val setsGroup = setGroups.sortedBy { getCount(it) }.firstOrNull { group ->
                    getCount(group) < getCount(tmpWorkingGroup) ||
                        (removeSuiteForPureSequence && validSequenceGroups.isEmpty() && pureSequenceGroups.size == 1) ||
                        (removeSuiteForPureSequence &&
                            viewModel.groupValidation(group.filter { it.suite != suite }.toMutableList()) == SetTypes.SET) ||
                        (removeSuiteForPureSequence &&
                            getCount(group.filter { it.suite != suite }) < getCount(tmpWorkingGroup))
                }
                // The lender is the cheapest set worth less than the window. With
                // removeSuiteForPureSequence, a set also qualifies when there is no valid sequence
                // and one pure sequence, when it is still a set without this suite's cards, or
                // when those cards left out make it worth less than the window.
                if (setsGroup != null) {
                    val setJokers = setsGroup.filter { isJoker(it) }
                    val usedJokers = ArrayList<Card>()
                    if (!found) {
                        // The set's real cards are tried one at a time and each is removed again
                        // on failure; usedJokers is still empty at this point.
                        for (miniVal in setsGroup.filter { !isJoker(it) }) {
                            tmpWorkingGroup.add(miniVal)
                            if (viewModel.groupValidation(tmpWorkingGroup) == SetTypes.VALID_SEQUENCE) {
                                found = true
                                setsGroup.removeCard(miniVal)
                                for (joker in usedJokers) {
                                    setsGroup.removeCard(joker)
                                }
                                // A set left invalid is dissolved into the loose cards and the
                                // loose jokers.
                                if (viewModel.groupValidation(setsGroup) != SetTypes.SET) {
                                    jokers.addAll(setsGroup.filter { isJoker(it) })
                                    remainingCards.addAll(setsGroup.filter { !isJoker(it) })
                                    setGroups.remove(setsGroup)
                                }
                                sequenceGrp.clear()
                                sequenceGrp.addAll(tmpWorkingGroup)
                                break
                            }
                            tmpWorkingGroup.removeCard(miniVal)
                        }
                    }
                    if (!found) {
                        // The set's jokers are then added cumulatively until the window is valid.
                        for (joker in setJokers) {
                            usedJokers.add(joker)
                            tmpWorkingGroup.add(joker)
                            if (viewModel.groupValidation(tmpWorkingGroup) == SetTypes.VALID_SEQUENCE) {
                                found = true
                                for (usedJoker in usedJokers) {
                                    setsGroup.removeCard(usedJoker)
                                }
                                if (viewModel.groupValidation(setsGroup) != SetTypes.SET) {
                                    jokers.addAll(setsGroup.filter { isJoker(it) })
                                    remainingCards.addAll(setsGroup.filter { !isJoker(it) })
                                    setGroups.remove(setsGroup)
                                }
                                sequenceGrp.clear()
                                sequenceGrp.addAll(tmpWorkingGroup)
                                break
                            }
                        }
                    }
                }
            }
        }

        // Offers end cards of runningPureGroup: the first size - 3 cards when fromStart is set,
        // otherwise the last size - 3 cards that are not loose, so a pure sequence of five offers
        // two. Each card is tried alone first; if none succeeds, they are tried all together.
        fun tryWithPureCards(fromStart: Boolean) {
            val reversedGroup: List<Card> = if (fromStart) {
                runningPureGroup!!.take(runningPureGroup.size - 3)
            } else {
                runningPureGroup!!.takeLast(runningPureGroup.size - 3).filter { !identifyList.contains(it) }
            }
            for (each2LogicCard in reversedGroup) {
                sequenceGrp.add(each2LogicCard)
                triedCards.add(each2LogicCard)
                verifyValidSequence(false)
                if (found) {
                    break
                }
                // A failed single try clears sequenceGrp and forgets the card before the next one.
                sequenceGrp.clear()
                triedCards.removeCard(each2LogicCard)
            }
            if (!found) {
                triedCards.addAll(reversedGroup)
                sequenceGrp.addAll(reversedGroup)
                verifyValidSequence(false)
            }
        }

        // Pure cards are borrowed only when the suite's pure sequence exists and is not exactly
        // three cards long; cards from the start are tried before cards from the end.
        if (runningPureGroup != null && runningPureGroup.size != 3) {
            tryWithPureCards(true)
            if (!found) {
                sequenceGrp.clear()
                triedCards.clear()
                tryWithPureCards(false)
            }
        } else {
            verifyValidSequence(true)
        }
        // Found cards are removed from the loose cards by uid and from jokers; tried pure cards
        // leave runningPureGroup only when they are part of the result.
        if (found) {
            for (foundGrp in sequenceGrp) {
                remainingCards.removeWhen { it.uid == foundGrp.uid }
                jokers.removeCard(foundGrp)
            }
            for (triedCard in triedCards) {
                if (sequenceGrp.any { it.uid == triedCard.uid } && runningPureGroup != null) {
                    runningPureGroup.removeCard(triedCard)
                }
            }
            return sequenceGrp
        }
        return null
    }

    /**
     * A card is a joker when its shortForm is "JO" or its face value matches the joker card's;
     * when the joker card is itself "JO", every ace counts instead.
     */
    fun isJoker(card: Card): Boolean {
        return if (viewModel.jokerCard.shortForm == "JO") {
            card.shortForm == "JO" || card.faceValue == "a"
        } else {
            card.shortForm == "JO" || card.faceValue == viewModel.jokerCard.faceValue
        }
    }

    /**
     * True when the group's real cards, with its jokers left out, are still rated a pure sequence;
     * the group itself is not changed.
     */
    fun isPureAfterRemovingJoker(pureSequence: List<Card>): Boolean {
        return viewModel.groupValidation(
            pureSequence.filter { !isJoker(it) }.toMutableList()
        ) == SetTypes.PURE_SEQUENCE
    }

    /**
     * Picks the suite with the most loose real cards, among suites not yet given up, and asks
     * identifyValidSequence for a sequence once per pure sequence of that suite, or once with null
     * when there is none. A suite that yields a sequence is tried again, while one that fails is
     * added to suiteList and skipped from then on. describePureSequence is passed on as
     * removeSuiteForPureSequence.
     */
    fun manageValidSequence(
        pureSequenceGroups: MutableList<MutableList<Card>>,
        pureSequencesWithJoker: MutableList<MutableList<Card>>,
        validSequenceGroups: MutableList<MutableList<Card>>,
        setGroups: MutableList<MutableList<Card>>,
        newGroups: List<List<Card>>,
        jokers: MutableList<Card>,
        cards: MutableList<Card>,
        describePureSequence: Boolean = false,
        forceFindValidSequence: Boolean = false
    ) {
        val suiteList = ArrayList<String>()
        var selectionFound = false
        var tryTime = 0
        while (true) {
            // The order is recomputed on every pass, because found sequences take cards out of
            // cards.
            val subSequenceList = suites.filter { !suiteList.contains(it) }
                .sortedByDescending { suite -> cards.count { it.suite == suite && !isJoker(it) } }
            if (subSequenceList.isEmpty()) {
                return
            }
            var normalPureSequence: List<MutableList<Card>?> =
                pureSequenceGroups.filter { it[0].suite == subSequenceList[0] }
            if (normalPureSequence.isEmpty()) {
                normalPureSequence = arrayListOf(null)
            }
            for (eachPureSequence in normalPureSequence) {
                val identifySubSequence = identifyValidSequence(
                    pureSequenceGroups,
                    pureSequencesWithJoker,
                    eachPureSequence,
                    validSequenceGroups,
                    setGroups,
                    jokers,
                    cards,
                    subSequenceList[0],
                    describePureSequence,
                    forceFindValidSequence
                )
                if (identifySubSequence == null) {
                    // Break a pure sequence that is still pure without its joker and use the joker only
                    val pureSequenses = pureSequencesWithJoker.firstOrNull {
                        it[0].suite == subSequenceList[0] && isPureAfterRemovingJoker(it)
                    }
                    if (pureSequenses == null) {
                        selectionFound = false
                        continue
                    }
                    val jokerCard = pureSequenses.firstOrNull { isJoker(it) }
                    val completeValidSequence = cards.filter { it.suite == subSequenceList[0] }.toMutableList()
                    completeValidSequence.add(jokerCard!!)
                    if (viewModel.groupValidation(completeValidSequence) != SetTypes.VALID_SEQUENCE) {
                        selectionFound = false
                        continue
                    }
                    validSequenceGroups.add(completeValidSequence)
                    pureSequenses.removeCard(jokerCard)
                    pureSequencesWithJoker.remove(pureSequenses)
                    for (resetCard in completeValidSequence) {
                        cards.removeCard(resetCard)
                    }
                } else {
                    // Pure sequences that lost their last joker during identifyValidSequence are
                    // dropped from pureSequencesWithJoker.
                    pureSequencesWithJoker.removeAll(
                        pureSequencesWithJoker.filter { group -> group.none { isJoker(it) } }
                    )
                    validSequenceGroups.add(identifySubSequence)
                }
                tryTime = 0
                selectionFound = true
                break
            }
            if (!selectionFound) {
                suiteList.add(subSequenceList[0])
                tryTime++
            }
            // tryTime counts failures since the last success; after four failures in a row the
            // search stops, and it also stops once every suite has failed.
            if (tryTime == 4) {
                return
            }
            selectionFound = false
        }
    }

    /**
     * For each suite, takes pure runs out of cards until identifyPureSequence finds none; each
     * call removes its run from cards, which lets the do-while end. Runs are inserted at index 0,
     * so later finds come first, and a run holding a joker is also listed, as the same list
     * object, in pureSequencesWithJoker.
     */
    fun managePureSequence(
        pureSequenceGroups: MutableList<MutableList<Card>>,
        pureSequencesWithJoker: MutableList<MutableList<Card>>,
        cards: MutableList<Card>,
        allowJokerInPureSequence: Boolean
    ) {
        for (suite in suites) {
            do {
                val startPure = identifyPureSequence(cards, suite, allowJokerInPureSequence)
                if (startPure != null) {
                    if (startPure.any { isJoker(it) }) {
                        pureSequencesWithJoker.add(startPure)
                    }
                    pureSequenceGroups.add(0, startPure)
                }
            } while (startPure != null)
        }
    }

    /**
     * Forms sets from loose cards of equal face value, trying the most valuable face groups first.
     * Failing an immediate set, it tries in turn a card from a long pure sequence, loose jokers,
     * jokers or a same-face card from a pure sequence, a card from a valid sequence that stays
     * valid, and breaking a cheaper valid sequence. nojoker changes which valid sequence the last
     * step may break.
     */
    fun manageSets(
        pureSequenceGroups: MutableList<MutableList<Card>>,
        pureSequencesWithJoker: MutableList<MutableList<Card>>,
        validSequences: MutableList<MutableList<Card>>,
        setGroups: MutableList<MutableList<Card>>,
        jokers: MutableList<Card>,
        remainingCards: MutableList<Card>,
        nojoker: Boolean = false
    ) {
        // The face groups are copies; validateUsingPureSequence may add a card to a later group so
        // that it takes part when that group's turn comes.
        val sortedCardValues = remainingCards.groupBy { it.faceValue }.values
            .sortedByDescending { getCount(it) }
            .map { it.toMutableList() }
        sortedCardValues.forEach { setSequence ->
            val valuable = setSequence.distinctBy { it.suite }.toMutableList()
            // valuable keeps the first card of each suite, so a second card of the same suit stays
            // loose; three or more distinct suits make a set straight away.
            if (valuable.size >= 3) {
                setGroups.add(valuable)
                for (markAsUsedCard in valuable) {
                    remainingCards.removeCard(markAsUsedCard)
                }
                return@forEach
            }
            var selectionFound = false

            // Take a card of this face value out of a long pure sequence; what is left of it must stay usable
            fun validateUsingPureSequence() {
                for (pureSequencesByFrom in pureSequenceGroups) {
                    // Only pure sequences longer than three may give a card, so the giver keeps at
                    // least three cards.
                    if (pureSequencesByFrom.size > 3) {
                        val getCard = pureSequencesByFrom.filter { it.faceValue == valuable[0].faceValue }
                        for (confirmCard in getCard) {
                            valuable.add(confirmCard)
                            if (viewModel.groupValidation(valuable) != SetTypes.SET) {
                                valuable.removeCard(confirmCard)
                                continue
                            }
                            pureSequencesByFrom.removeCard(confirmCard)
                            if (viewModel.groupValidation(pureSequencesByFrom) == SetTypes.PURE_SEQUENCE) {
                                selectionFound = true
                                break
                            }
                            selectionFound = false
                            // If the sequence broke, another card whose removal makes it pure
                            // again is looked for. That card joins the loose group of its own face
                            // value, provided that group plus the free jokers holds more than one
                            // card.
                            if (pureSequencesByFrom.size > 3) {
                                for (each3LogicCard in pureSequencesByFrom.map { it }.toMutableList()) {
                                    pureSequencesByFrom.removeCard(each3LogicCard)
                                    if (viewModel.groupValidation(pureSequencesByFrom) == SetTypes.PURE_SEQUENCE) {
                                        val label = sortedCardValues.firstOrNull { group ->
                                            group.any { it.faceValue == each3LogicCard.faceValue }
                                        }
                                        if (label != null) {
                                            val size = label.size
                                            val freeJokers = jokers.filter { joker -> valuable.none { it == joker } }
                                            if (freeJokers.size + size > 1) {
                                                label.add(each3LogicCard)
                                                selectionFound = true
                                                break
                                            }
                                        }
                                    }
                                    pureSequencesByFrom.add(each3LogicCard)
                                }
                            }
                            if (selectionFound) {
                                // The key 14 - order[0] sorts by descending order[0]: orders 3, 4
                                // and 5 get keys 11, 10 and 9 and end up as 5, 4, 3.
                                pureSequencesByFrom.sortBy { 14 - HashHelper.getCardRule(it, cardRules).order[0] }
                                break
                            }
                            pureSequencesByFrom.add(confirmCard)
                            pureSequencesByFrom.sortBy { 14 - HashHelper.getCardRule(it, cardRules).order[0] }
                            valuable.removeCard(confirmCard)
                        }
                    }
                    if (selectionFound) {
                        break
                    }
                }
            }

            validateUsingPureSequence()
            if (!selectionFound) {
                // Loose jokers are added cumulatively. On failure they stay in valuable, so the
                // second validateUsingPureSequence call tests the face cards together with them.
                for (each2LogicCard in jokers) {
                    valuable.add(each2LogicCard)
                    if (viewModel.groupValidation(valuable) == SetTypes.SET) {
                        selectionFound = true
                        break
                    }
                }
            }
            if (!selectionFound) {
                validateUsingPureSequence()
                val brokenSequences = ArrayList<MutableList<Card>>()
                val jokerFreeSequences = ArrayList<MutableList<Card>>()
                if (!selectionFound) {
                    var pureSequence: MutableList<Card>? = null
                    for (each2LogicCard in pureSequenceGroups.sortedBy { getCount(it) }) {
                        pureSequence = each2LogicCard
                        // canReplace needs enough sequences (more than two pure, or more than one
                        // pure plus a valid one) and a face group worth more than the sequence's
                        // cards of other faces, for example 20 against 17.
                        val canReplace =
                            (pureSequenceGroups.size > 2 || pureSequenceGroups.size > 1 && validSequences.isNotEmpty()) &&
                                getCount(valuable) > getCount(each2LogicCard.filter { it.faceValue != valuable[0].faceValue })
                        // A pure sequence is used only if it stays pure without its jokers or
                        // canReplace holds.
                        if (!isPureAfterRemovingJoker(each2LogicCard) && !canReplace) {
                            continue
                        }
                        val keyPair = each2LogicCard.filter { isJoker(it) }
                        val usedJokers = ArrayList<Card>()
                        for (each1LogicCard in keyPair) {
                            usedJokers.add(each1LogicCard)
                            valuable.add(each1LogicCard)
                            if (viewModel.groupValidation(valuable) == SetTypes.SET) {
                                selectionFound = true
                                break
                            }
                        }
                        if (!selectionFound) {
                            if (canReplace) {
                                val sameFaceCard = each2LogicCard.firstOrNull {
                                    !isJoker(it) && it.faceValue == valuable[0].faceValue
                                }
                                if (sameFaceCard != null) {
                                    valuable.add(sameFaceCard)
                                    selectionFound = viewModel.groupValidation(valuable) == SetTypes.SET
                                    if (selectionFound) {
                                        each2LogicCard.removeCard(sameFaceCard)
                                        break
                                    }
                                    valuable.removeCard(sameFaceCard)
                                }
                            }
                            if (!selectionFound) {
                                for (usedJoker in usedJokers) {
                                    valuable.removeCard(usedJoker)
                                }
                            }
                            continue
                        }
                        for (usedJoker in usedJokers) {
                            each2LogicCard.removeCard(usedJoker)
                        }
                        break
                    }
                    // pureSequence is the last sequence examined, which is the lender when a set
                    // was found. A lender that broke is dissolved into the loose cards; one left
                    // without jokers is dropped from pureSequencesWithJoker.
                    if (selectionFound && pureSequence != null) {
                        if (viewModel.groupValidation(pureSequence) != SetTypes.PURE_SEQUENCE) {
                            brokenSequences.add(pureSequence)
                            remainingCards.addAll(pureSequence)
                        } else if (pureSequence.none { isJoker(it) }) {
                            jokerFreeSequences.add(pureSequence)
                        }
                    }
                }
                for (jokerFreeSequence in jokerFreeSequences) {
                    pureSequencesWithJoker.remove(jokerFreeSequence)
                }
                for (brokenSequence in brokenSequences) {
                    pureSequencesWithJoker.remove(brokenSequence)
                    pureSequenceGroups.remove(brokenSequence)
                }
            }
            if (!selectionFound) {
                // Loose jokers leave valuable before valid sequences are tried as lenders.
                for (joker in jokers) {
                    valuable.removeCard(joker)
                }
                val sameFaceSequences = validSequences.filter { group ->
                    group.any { it.faceValue == valuable[0].faceValue }
                }
                var usedCard: Card? = null
                for (validSequence in sameFaceSequences) {
                    // Any card of the sequence is tried; it is taken only if valuable becomes a
                    // set and the sequence without that card is still valid.
                    for (card in validSequence) {
                        valuable.add(card)
                        if (viewModel.groupValidation(valuable) == SetTypes.SET) {
                            val restOfSequence = validSequence.map { it }.toMutableList()
                            restOfSequence.remove(card)
                            if (viewModel.groupValidation(restOfSequence) == SetTypes.VALID_SEQUENCE) {
                                selectionFound = true
                                usedCard = card
                                break
                            }
                        }
                        valuable.removeCard(card)
                    }
                    if (selectionFound && usedCard != null) {
                        validSequence.removeCard(usedCard)
                        break
                    }
                }
            }
            // If one of the face cards would extend a pure sequence, the group stays loose instead
            // of breaking a valid sequence.
            val fitsPureSequence = if (!selectionFound) {
                valuable.filter { !isJoker(it) }.any { card ->
                    pureSequenceGroups.any { group ->
                        val extendedGroup = group.toMutableList()
                        extendedGroup.add(card)
                        viewModel.groupValidation(extendedGroup) == SetTypes.PURE_SEQUENCE
                    }
                }
            } else {
                false
            }
            if (!fitsPureSequence && !selectionFound) {
                val size = pureSequenceGroups.size
                if (validSequences.size + size > 2) {
                    for (joker in jokers) {
                        valuable.removeCard(joker)
                    }
                    // The chosen sequence is the first one worth less than valuable, or, with
                    // nojoker, also the first whose other-face cards are worth less.
                    val sequenceToBreak = validSequences.firstOrNull { group ->
                        getCount(group) < getCount(valuable) || when {
                            nojoker -> getCount(group.filter { it.faceValue != valuable[0].faceValue }) < getCount(valuable)
                            !nojoker -> false
                            else -> viewModel.groupValidation(
                                group.filter { it.faceValue != valuable[0].faceValue }.toMutableList()
                            ) == SetTypes.VALID_SEQUENCE
                        }
                    }
                    val movedCards = ArrayList<Card>()
                    val initialSize = valuable.size
                    if (sequenceToBreak != null) {
                        // Its same-face real cards are added; a failing card is taken back out
                        // only when valuable started with two cards.
                        for (card in sequenceToBreak.filter { !isJoker(it) && it.faceValue == valuable[0].faceValue }) {
                            valuable.add(card)
                            movedCards.add(card)
                            if (viewModel.groupValidation(valuable) != SetTypes.SET) {
                                if (initialSize == 2) {
                                    valuable.removeCard(card)
                                }
                                continue
                            }
                            sequenceToBreak.removeCard(card)
                            validSequences.remove(sequenceToBreak)
                            remainingCards.addAll(sequenceToBreak.filter { !isJoker(it) })
                            jokers.addAll(sequenceToBreak.filter { isJoker(it) })
                            selectionFound = true
                            break
                        }
                        if (!selectionFound) {
                            // Otherwise the sequence's first joker is tried, and the !! needs the
                            // chosen sequence to hold one. On success the sequence is dissolved
                            // into loose cards and jokers.
                            val joker = sequenceToBreak.firstOrNull { isJoker(it) }!!
                            valuable.add(joker)
                            if (viewModel.groupValidation(valuable) == SetTypes.SET) {
                                sequenceToBreak.removeCard(joker)
                                validSequences.remove(sequenceToBreak)
                                jokers.addAll(sequenceToBreak.filter { isJoker(it) })
                                remainingCards.addAll(sequenceToBreak.filter { !isJoker(it) })
                                selectionFound = true
                            }
                        }
                    }
                    if (selectionFound) {
                        for (card in movedCards) {
                            sequenceToBreak?.removeCard(card)
                        }
                        setGroups.add(valuable)
                        for (card in valuable) {
                            remainingCards.removeCard(card)
                        }
                    }
                    // This branch ends the turn for this face value whether or not a set was
                    // formed.
                    return@forEach
                }
            }
            // A set found by an earlier step takes its cards out of the loose jokers and the loose
            // cards.
            if (selectionFound) {
                for (each2LogicCard in valuable) {
                    jokers.removeCard(each2LogicCard)
                }
                setGroups.add(valuable)
                for (each2LogicCard in valuable) {
                    remainingCards.removeCard(each2LogicCard)
                }
            }
        }
    }

    /**
     * Groups the loose cards: cards sharing a face value first, then single cards sharing a suit,
     * then one group holding everything else. For example, 5♥, 5♠, 9♥, J♥ and 2♣ give [5♥, 5♠],
     * [9♥, J♥] and [2♣]. Empty input gives an empty list.
     */
    fun processRemainingCards(remainingCards: List<Card>): List<List<Card>> {
        val allCards = ArrayList<List<Card>>()
        val singleCards = ArrayList<Card>()
        val remainingFinalCards = ArrayList<Card>()
        for ((_, finalvalue) in remainingCards.groupBy { it.faceValue }) {
            if (finalvalue.size > 1) {
                allCards.add(finalvalue.toMutableList())
                continue
            }
            singleCards.addAll(finalvalue)
        }
        for ((_, finalvalue) in singleCards.groupBy { it.suite }) {
            if (finalvalue.size > 1) {
                allCards.add(finalvalue.toMutableList())
                continue
            }
            remainingFinalCards.addAll(finalvalue)
        }
        if (remainingFinalCards.isNotEmpty()) {
            allCards.add(remainingFinalCards)
        }
        return allCards
    }

    /**
     * Runs leastCountSort for all sixteen combinations of its four flags, each on a new list built
     * from viewModel.flattedCard. An attempt that throws is skipped, and minOf below needs at
     * least one attempt to have succeeded. For example, counts 12, 9 and 9 with 4, 6 and 3
     * ungrouped cards pick the third attempt.
     */
    override fun run() {
        val results = ArrayList<Triple<List<List<Card>>, Int, Int>>()
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    false,
                    false,
                    true,
                    true
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    false,
                    false,
                    false,
                    true
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    true,
                    false,
                    true,
                    true
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    true,
                    false,
                    false,
                    true
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    false,
                    false,
                    true,
                    false
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    false,
                    false,
                    false,
                    false
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    true,
                    false,
                    true,
                    false
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    true,
                    false,
                    false,
                    false
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    false,
                    true,
                    true,
                    true
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    false,
                    true,
                    false,
                    true
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    true,
                    true,
                    true,
                    true
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    true,
                    true,
                    false,
                    true
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    false,
                    true,
                    true,
                    false
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    false,
                    true,
                    false,
                    false
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    true,
                    true,
                    true,
                    false
                )
            )
        } catch (ex: Exception) {
        }
        try {
            results.add(
                leastCountSort(
                    viewModel.flattedCard.toMutableList(),
                    true,
                    true,
                    false,
                    false
                )
            )
        } catch (ex: Exception) {
        }
        // Pick the grouping with the least points, then the one with the fewest ungrouped cards
        val leastCountFound = results.minOf { it.second }
        val leastCountResults = results.filter { it.second == leastCountFound }
        val leastRemainingCards = leastCountResults.minOf { it.third }
        viewModel.systemCalculatedPoints = leastCountFound
        // firstOrNull keeps the earliest attempt when several tie on both values; the !! holds
        // because leastRemainingCards was taken from the same filtered list.
        viewModel.identifiedLeastCount = leastCountResults.firstOrNull { it.third == leastRemainingCards }!!.first
    }
}
