package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The table server's judge of a hand, by the rules the app scores with (GameViewModel.getGroupValidation and
 * validateGroups): cards in short form ("AS", "TD", "JO"); wild cards are printed jokers and the cut joker's rank
 * (aces when the cut joker is a printed joker). A declare is valid with 13 cards in groups that are all melds, a pure
 * sequence and at least one more sequence among them.
 */
final class HandRules {

    enum Meld { PURE_SEQUENCE, VALID_SEQUENCE, SET, INVALID_SEQUENCE, NOTHING }

    private HandRules() {}

    private static String face(String card) { return "JO".equals(card) ? "JO" : card.substring(0, card.length() - 1); }

    private static String suit(String card) { return card.substring(card.length() - 1); }

    private static int rank(String card) { return "A23456789TJQK".indexOf(face(card)) + 1; }

    private static boolean wild(String card, String joker) {
        return "JO".equals(card) || face(card).equals(face(joker)) || "JO".equals(joker) && "A".equals(face(card));
    }

    /** A card's points: ace and pictures 10, others their number, wild cards 0. */
    static int value(String card, String joker) {
        if (wild(card, joker)) return 0;
        return Math.min(10, rank(card) == 1 ? 10 : rank(card));
    }

    /** Distinct ranks whose gaps the jokers fill; failing that, once more with the first ace high. */
    private static boolean run(List<Integer> ranks, int jokers) {
        if (fits(ranks, jokers)) return true;
        int ace = ranks.indexOf(1);
        if (ace < 0) return false;
        List<Integer> high = new ArrayList<>(ranks);
        high.set(ace, 14);
        return fits(high, jokers);
    }

    private static boolean fits(List<Integer> ranks, int jokers) {
        if (new HashSet<>(ranks).size() != ranks.size()) return false;
        int min = ranks.stream().min(Integer::compare).orElse(0), max = ranks.stream().max(Integer::compare).orElse(0);
        return max - min + 1 - ranks.size() <= jokers;
    }

    static Meld meld(List<String> group, String joker) {
        if (group.size() < 3 || group.size() > 12) return Meld.NOTHING;
        List<String> natural = group.stream().filter(c -> !wild(c, joker)).toList();
        if (natural.isEmpty()) return Meld.VALID_SEQUENCE;
        int jokers = group.size() - natural.size();
        List<String> cutJokers = group.stream().filter(c -> !"JO".equals(c) && wild(c, joker)).toList();
        boolean sameSuit = natural.stream().allMatch(c -> suit(c).equals(suit(natural.get(0))));
        boolean sameFace = natural.stream().allMatch(c -> face(c).equals(face(natural.get(0))));
        boolean uniqueSuits = natural.stream().map(HandRules::suit).distinct().count() == natural.size();
        boolean sequence = run(natural.stream().map(HandRules::rank).toList(), jokers);
        if (sameSuit && sequence) {
            if (jokers == 0) return Meld.PURE_SEQUENCE;
            // A cut joker of the run's suit may stand at its own place: then the run is pure after all.
            if (!cutJokers.isEmpty() && suit(cutJokers.get(0)).equals(suit(natural.get(0)))) {
                List<String> all = new ArrayList<>(natural);
                all.addAll(cutJokers);
                if (all.size() == group.size() && run(all.stream().map(HandRules::rank).toList(), 0)) return Meld.PURE_SEQUENCE;
            }
            return Meld.VALID_SEQUENCE;
        }
        if (sameFace && uniqueSuits) return group.size() < 5 ? Meld.SET : Meld.NOTHING;
        return Meld.INVALID_SEQUENCE;
    }

    /**
     * The hand's count, capped at 80: without a pure sequence every card counts; with a pure and a second sequence
     * only groups that are no meld count; with one pure sequence alone every other group counts.
     */
    static int points(List<List<String>> groups, String joker) {
        List<Meld> melds = groups.stream().map(g -> meld(g, joker)).toList();
        long pure = melds.stream().filter(m -> m == Meld.PURE_SEQUENCE).count();
        long sequences = pure + melds.stream().filter(m -> m == Meld.VALID_SEQUENCE).count();
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            Meld m = melds.get(i);
            boolean counts = pure == 0 || (sequences >= 2 ? m == Meld.INVALID_SEQUENCE || m == Meld.NOTHING : m != Meld.PURE_SEQUENCE);
            if (counts) for (String card : groups.get(i)) count += value(card, joker);
        }
        return Math.min(count, 80);
    }

    /** 13 cards, every group a meld, a pure sequence and a second sequence. */
    static boolean validDeclare(List<List<String>> groups, String joker) {
        if (groups.stream().mapToInt(List::size).sum() != 13) return false;
        List<Meld> melds = groups.stream().map(g -> meld(g, joker)).toList();
        long pure = melds.stream().filter(m -> m == Meld.PURE_SEQUENCE).count();
        long sequences = pure + melds.stream().filter(m -> m == Meld.VALID_SEQUENCE).count();
        return pure >= 1 && sequences >= 2 && melds.stream().noneMatch(m -> m == Meld.INVALID_SEQUENCE || m == Meld.NOTHING);
    }
}
