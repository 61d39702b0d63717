// Stand-in for the app's unreachable REST API: the meals (secret messages behind a phrase) of the local backend stand-in.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The meals area's data (one per store, got with {@code store.area(MealData.class)}): meals by code,
 * each user's decoded meals and collections, and who became friends by decoding.
 *
 * For the other areas: Mealedit (friends) sets {@link Meal#mealTarget} (comma-joined phones; when set,
 * only the author and those phones can decode the meal); groupadd with a mealCode (groups) sets
 * {@link Meal#groupCode}/{@link Meal#groupTitle}; the friends area reads {@link #friendsOf} (users who
 * decoded one another's meals) and may drop a pair with {@link #removeFriend}.
 */
public class MealData {
    /** One meal. mealType "1" text, "2" pictures (comma-joined URLs), "3" voice, "4" video. */
    public static class Meal {
        public final String mealCode;
        /** The author's userCode. */
        public final String userCode;
        public String mealType;
        public String mealContent;
        /** "0" = the "(M)" flag is on, "1" = off. */
        public String mealIsm;
        public String mealSign;
        /** Seconds, as text (voice and video). */
        public String duration;
        /** Cover picture URL (video). */
        public String videoImage;
        /** Comma-joined phones the meal is granted to; "" = anyone with the phrase. */
        public String mealTarget = "";
        public String groupCode = "";
        public String groupTitle = "";

        Meal(String mealCode, String userCode) {
            this.mealCode = mealCode;
            this.userCode = userCode;
        }
    }

    final Map<String, Meal> meals = new LinkedHashMap<>();
    /** userCode -> codes of the meals the user decoded, most recent last. */
    final Map<String, LinkedHashSet<String>> decoded = new HashMap<>();
    /** userCode -> (mealCode -> time collected), most recent last. */
    final Map<String, LinkedHashMap<String, Long>> collected = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();

    /** Keeps a new meal of the author, flag off, no length or cover (also an operator call). */
    public synchronized Meal add(String userCode, String mealType, String mealContent, String mealSign) {
        Meal meal = new Meal(UUID.randomUUID().toString().replace("-", ""), userCode);
        meal.mealType = mealType;
        meal.mealContent = mealContent;
        meal.mealSign = mealSign;
        meal.mealIsm = "1";
        meal.duration = "";
        meal.videoImage = "";
        meals.put(meal.mealCode, meal);
        return meal;
    }

    public synchronized Meal meal(String mealCode) {
        return mealCode == null ? null : meals.get(mealCode);
    }

    public synchronized Meal mealBySign(String mealSign) {
        for (Meal m : meals.values()) {
            if (m.mealSign.equals(mealSign)) {
                return m;
            }
        }
        return null;
    }

    /** The meals of one author, newest first. */
    public synchronized List<Meal> mealsOf(String userCode) {
        List<Meal> list = new ArrayList<>();
        for (Meal m : meals.values()) {
            if (m.userCode.equals(userCode)) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** Codes of the meals the user decoded, most recent first. */
    public synchronized List<String> decodedBy(String userCode) {
        List<String> list = new ArrayList<>(decoded.getOrDefault(userCode, new LinkedHashSet<>()));
        java.util.Collections.reverse(list);
        return list;
    }

    /** Codes of the meals the user collected, most recent first. */
    public synchronized List<String> collectedBy(String userCode) {
        List<String> list = new ArrayList<>(collected.getOrDefault(userCode, new LinkedHashMap<>()).keySet());
        java.util.Collections.reverse(list);
        return list;
    }

    /** Users who became friends of this user by decoding a meal of the other. */
    public synchronized Set<String> friendsOf(String userCode) {
        return new LinkedHashSet<>(friends.getOrDefault(userCode, new LinkedHashSet<>()));
    }

    public synchronized void removeFriend(String a, String b) {
        friends.getOrDefault(a, new LinkedHashSet<>()).remove(b);
        friends.getOrDefault(b, new LinkedHashSet<>()).remove(a);
    }

    synchronized void befriend(String a, String b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }
}
