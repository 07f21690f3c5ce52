/*
 * Defines a fixed catalog of sixteen built-in scenario specs as static constants and collects
 * them, in a set order, into one Scenarios value that getScenarios returns. Each Scenario is built
 * the same way: an id string, twelve Phase entries, an animated and a still MediaSource that share
 * one asset name, a tag list, an activity localization key used both as a plain string and wrapped
 * in a SubtitleFormat, description and greeting keys, and a list of three ascending integers. All
 * values are built during class initialization, and nothing here changes them afterwards.
 */
package app.content;

import com.midadex.midadex.specs.Phase;
import com.midadex.midadex.specs.Scenario;
import com.midadex.midadex.specs.Scenarios;
import com.midadex.midadex.specs.SubtitleFormat;
import com.midadex.midadex.specs.Tag;
import com.midadex.wear_shared.specs.MediaSource;

import collections.ActionListFactory;
import collections.EmptyLists;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static data. Each scenario field is public, so callers can refer to one spec directly
 * or take the whole ordered set from the aggregate. In every Phase list, the third argument rises
 * from 0.0 to 0.91632 in steps of about 0.0833, and the second argument stays between 0.0 and 1.0.
 * Each scenario gets its own asset name for both media entries. The numeric arguments to
 * MediaSource, LocalAnimation and SubtitleFormat are the same in all sixteen specs, so a change
 * there should be made consistently across the catalog.
 */
public final class ScenarioCatalog {
   //built-in scenario specs
   @NotNull
   public static final Scenario workingScenario = new Scenario("working",
           EmptyLists.listOf(new Phase[]{
           new Phase("focus", 0.0, 0.0),
                 new Phase("focus", 0.6, 0.0833),
                 new Phase("focus", 1.0, 0.1666),
                 new Phase("focus", 1.0, 0.2499),
                 new Phase("focus", 0.6, 0.3332),
                 new Phase("focus", 0.3, 0.4156),
                 new Phase("focus", 0.6, 0.4998),
                 new Phase("focus", 1.0, 0.5831),
                 new Phase("focus", 1.0, 0.6664),
                 new Phase("focus", 0.6, 0.7497),
                 new Phase("focus", 0.3, 0.833),
                 new Phase("focus", 0.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioDeepWork", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioDeepWork"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.working",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.working"), null, 2, null), "scenarios.description.deep_work", "scenarios.greeting.deep_work",
           EmptyLists.listOf(new Integer[]{1200, 1800, 2700}));
   /**
    * Unwind reverses the working profile. Its second arguments are 1.0 at both ends and fall
    * through 0.2 to 0.0 in entries six to eight. It uses the "relax" phase name throughout and has
    * no tags. All its localization keys match the id, and its trailing list is 1800, 2700, 3600.
    */
   @NotNull
   public static final Scenario unwindScenario = new Scenario("unwind",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax", 1.0, 0.0),
                 new Phase("relax", 1.0, 0.0833),
                 new Phase("relax", 0.2, 0.1666),
                 new Phase("relax", 0.2, 0.2499),
                 new Phase("relax", 0.2, 0.3332),
                 new Phase("relax", 0.0, 0.4156),
                 new Phase("relax", 0.0, 0.4998),
                 new Phase("relax", 0.0, 0.5831),
                 new Phase("relax", 0.2, 0.6664),
                 new Phase("relax", 0.2, 0.7497),
                 new Phase("relax", 1.0, 0.833),
                 new Phase("relax", 1.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioChill", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioChill"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.unwind",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.unwind"), null, 2, null), "scenarios.description.unwind", "scenarios.greeting.unwind",
           EmptyLists.listOf(new Integer[]{1800, 2700, 3600}));
   /**
    * SelfCare is one of three scenarios, with meditation and yoga, whose tag list holds
    * Tag.afterAlarm. That list is built with ActionListFactory.listOf, while the tagless scenarios
    * use EmptyLists.emptyList(). Its activity, description and greeting keys use sleep_well rather
    * than the id, so renaming the id does not touch the strings it shows. Its trailing list 1800,
    * 3600, 5400 is shared only with powerNap.
    */
   @NotNull
   public static final Scenario selfCareScenario = new Scenario("selfCare",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax", 1.0, 0.0),
                 new Phase("relax", 0.2, 0.0833),
                 new Phase("relax", 0.0, 0.1666),
                 new Phase("relax", 0.0, 0.2499),
                 new Phase("relax", 0.2, 0.3332),
                 new Phase("relax", 0.0, 0.4156),
                 new Phase("relax", 0.0, 0.4998),
                 new Phase("relax", 0.2, 0.5831),
                 new Phase("relax", 0.2, 0.6664),
                 new Phase("relax", 0.2, 0.7497),
                 new Phase("relax", 0.0, 0.833),
                 new Phase("relax", 0.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioSelfCare", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioSelfCare"), null, null, null, null, null, null, 126, null),
           ActionListFactory.listOf(Tag.afterAlarm), "scenarios.activity.sleep_well",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.sleep_well"), null, 2, null), "scenarios.description.sleep_well", "scenarios.greeting.sleep_well",
           EmptyLists.listOf(new Integer[]{1800, 3600, 5400}));
   /**
    * Studies is the only scenario that uses 0.1 as a second argument, in entries two and three. It
    * then climbs to 1.0 and ends at 0.3. Like working, sports, commuting, spa, airplane,
    * daylightSleep and warmup, its trailing list is 1200, 1800, 2700.
    */
   @NotNull
   public static final Scenario studiesScenario = new Scenario("studies",
           EmptyLists.listOf(new Phase[]{
           new Phase("focus", 0.6, 0.0),
                 new Phase("focus", 0.1, 0.0833),
                 new Phase("focus", 0.1, 0.1666),
                 new Phase("focus", 0.6, 0.2499),
                 new Phase("focus", 1.0, 0.3332),
                 new Phase("focus", 1.0, 0.4156),
                 new Phase("focus", 0.6, 0.4998),
                 new Phase("focus", 1.0, 0.5831),
                 new Phase("focus", 1.0, 0.6664),
                 new Phase("focus", 0.6, 0.7497),
                 new Phase("focus", 0.6, 0.833),
                 new Phase("focus", 0.3, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioStudy", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioStudy"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.studies",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.studies"), null, 2, null), "scenarios.description.studies", "scenarios.greeting.studies",
           EmptyLists.listOf(new Integer[]{1200, 1800, 2700}));
   /**
    * Meditation starts and ends at 0.0. In between, its second arguments mostly move between 0.2
    * and 0.6 and never go above 0.6. It carries Tag.afterAlarm, and its keys all follow the id.
    */
   @NotNull
   public static final Scenario meditationScenario = new Scenario("meditation",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax", 0.0, 0.0),
                 new Phase("relax", 0.2, 0.0833),
                 new Phase("relax", 0.2, 0.1666),
                 new Phase("relax", 0.6, 0.2499),
                 new Phase("relax", 0.2, 0.3332),
                 new Phase("relax", 0.6, 0.4156),
                 new Phase("relax", 0.2, 0.4998),
                 new Phase("relax", 0.6, 0.5831),
                 new Phase("relax", 0.2, 0.6664),
                 new Phase("relax", 0.2, 0.7497),
                 new Phase("relax", 0.0, 0.833),
                 new Phase("relax", 0.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioMeditate", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioMeditate"), null, null, null, null, null, null, 126, null),
           ActionListFactory.listOf(Tag.afterAlarm), "scenarios.activity.meditation",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.meditation"), null, 2, null), "scenarios.description.meditation", "scenarios.greeting.meditation",
           EmptyLists.listOf(new Integer[]{1800, 2700, 3600}));
   /**
    * Yoga carries Tag.afterAlarm, like selfCare and meditation. Its profile jumps between 0.0,
    * 0.2, 0.6 and 1.0 with no clear pattern, starting at 1.0 and ending at 0.0. Its assets use the
    * name "scenarioYoga".
    */
   @NotNull
   public static final Scenario yogaScenario = new Scenario("yoga",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax", 1.0, 0.0),
                 new Phase("relax", 0.2, 0.0833),
                 new Phase("relax", 0.6, 0.1666),
                 new Phase("relax", 0.6, 0.2499),
                 new Phase("relax", 0.0, 0.3332),
                 new Phase("relax", 0.2, 0.4156),
                 new Phase("relax", 0.6, 0.4998),
                 new Phase("relax", 0.0, 0.5831),
                 new Phase("relax", 0.0, 0.6664),
                 new Phase("relax", 0.6, 0.7497),
                 new Phase("relax", 0.2, 0.833),
                 new Phase("relax", 0.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioYoga", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioYoga"), null, null, null, null, null, null, 126, null),
           ActionListFactory.listOf(Tag.afterAlarm), "scenarios.activity.yoga",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.yoga"), null, 2, null), "scenarios.description.yoga", "scenarios.greeting.yoga",
           EmptyLists.listOf(new Integer[]{1800, 2700, 3600}));
   /**
    * PowerNap is the only scenario using the "sleep" phase name. Its profile is flat at 0.6 for
    * the first nine entries, then drops to 0.0, 0.0 and ends at 0.2. Its keys use power_nap in
    * snake case while the id is camel case, so the two are not built from each other.
    */
   @NotNull
   public static final Scenario powerNapScenario = new Scenario("powerNap",
           EmptyLists.listOf(new Phase[]{
           new Phase("sleep", 0.6, 0.0),
                 new Phase("sleep", 0.6, 0.0833),
                 new Phase("sleep", 0.6, 0.1666),
                 new Phase("sleep", 0.6, 0.2499),
                 new Phase("sleep", 0.6, 0.3332),
                 new Phase("sleep", 0.6, 0.4156),
                 new Phase("sleep", 0.6, 0.4998),
                 new Phase("sleep", 0.6, 0.5831),
                 new Phase("sleep", 0.6, 0.6664),
                 new Phase("sleep", 0.0, 0.7497),
                 new Phase("sleep", 0.0, 0.833),
                 new Phase("sleep", 0.2, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioPowerNap", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioPowerNap"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.power_nap",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.power_nap"), null, 2, null), "scenarios.description.power_nap", "scenarios.greeting.power_nap",
           EmptyLists.listOf(new Integer[]{1800, 3600, 5400}));
   /**
    * Reading uses the "relax" phase name with a varied profile: it reaches 1.0 at entries four and
    * seven and returns to 0.0 between and after them. Its asset name "scenarioReading" and its
    * keys follow the id, and it has no tags.
    */
   @NotNull
   public static final Scenario readingScenario = new Scenario("reading",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax", 0.0, 0.0),
                 new Phase("relax", 0.2, 0.0833),
                 new Phase("relax", 0.6, 0.1666),
                 new Phase("relax", 1.0, 0.2499),
                 new Phase("relax", 0.2, 0.3332),
                 new Phase("relax", 0.0, 0.4156),
                 new Phase("relax", 1.0, 0.4998),
                 new Phase("relax", 0.0, 0.5831),
                 new Phase("relax", 0.6, 0.6664),
                 new Phase("relax", 0.6, 0.7497),
                 new Phase("relax", 0.2, 0.833),
                 new Phase("relax", 0.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioReading", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioReading"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.reading",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.reading"), null, 2, null), "scenarios.description.reading", "scenarios.greeting.reading",
           EmptyLists.listOf(new Integer[]{1800, 2700, 3600}));
   /**
    * For housekeeping, the asset name "scenarioChores" does not match the id, while the
    * localization keys do use "housekeeping". Renaming assets or keys therefore has to be done
    * field by field, not derived from the id. The phase name is "relax" even though the profile
    * switches sharply between 0.0 and 1.0 in its first half.
    */
   @NotNull
   public static final Scenario housekeepingScenario = new Scenario("housekeeping",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax", 0.0, 0.0),
                 new Phase("relax", 0.6, 0.0833),
                 new Phase("relax", 1.0, 0.1666),
                 new Phase("relax", 0.0, 0.2499),
                 new Phase("relax", 1.0, 0.3332),
                 new Phase("relax", 0.0, 0.4156),
                 new Phase("relax", 0.3, 0.4998),
                 new Phase("relax", 1.0, 0.5831),
                 new Phase("relax", 0.6, 0.6664),
                 new Phase("relax", 0.6, 0.7497),
                 new Phase("relax", 0.2, 0.833),
                 new Phase("relax", 0.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioChores", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioChores"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.housekeeping",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.housekeeping"), null, 2, null), "scenarios.description.housekeeping", "scenarios.greeting.housekeeping",
           EmptyLists.listOf(new Integer[]{1800, 2700, 3600}));
   /**
    * CreativeSession uses only two second-argument values, 0.0 and 0.3. For example, entries one
    * and two are 0.0, entries three to five are 0.3, entries six and seven are 0.0, and it ends at
    * 0.0. Its phase name is "focus", and its keys use creative_session in snake case.
    */
   @NotNull
   public static final Scenario creativeSessionScenario = new Scenario("creativeSession",
           EmptyLists.listOf(new Phase[]{
           new Phase("focus", 0.0, 0.0),
                 new Phase("focus", 0.0, 0.0833),
                 new Phase("focus", 0.3, 0.1666),
                 new Phase("focus", 0.3, 0.2499),
                 new Phase("focus", 0.3, 0.3332),
                 new Phase("focus", 0.0, 0.4156),
                 new Phase("focus", 0.0, 0.4998),
                 new Phase("focus", 0.3, 0.5831),
                 new Phase("focus", 0.3, 0.6664),
                 new Phase("focus", 0.3, 0.7497),
                 new Phase("focus", 0.3, 0.833),
                 new Phase("focus", 0.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioCreate", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioCreate"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.creative_session",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.creative_session"), null, 2, null), "scenarios.description.creative_session", "scenarios.greeting.creative_session",
           EmptyLists.listOf(new Integer[]{1800, 2700, 3600}));
   /**
    * Sports has the highest-valued focus profile in the catalog. Its second arguments repeat the
    * pattern 0.6, 1.0, 1.0, and only the last entry drops to 0.3. Its asset name "scenarioWorkout"
    * differs from the id, while its keys use "sports".
    */
   @NotNull
   public static final Scenario sportsScenario = new Scenario("sports",
           EmptyLists.listOf(new Phase[]{
           new Phase("focus", 0.6, 0.0),
                 new Phase("focus", 1.0, 0.0833),
                 new Phase("focus", 1.0, 0.1666),
                 new Phase("focus", 0.6, 0.2499),
                 new Phase("focus", 1.0, 0.3332),
                 new Phase("focus", 1.0, 0.4156),
                 new Phase("focus", 0.6, 0.4998),
                 new Phase("focus", 1.0, 0.5831),
                 new Phase("focus", 1.0, 0.6664),
                 new Phase("focus", 0.6, 0.7497),
                 new Phase("focus", 0.6, 0.833),
                 new Phase("focus", 0.3, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioWorkout", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioWorkout"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.sports",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.sports"), null, 2, null), "scenarios.description.sports", "scenarios.greeting.sports",
           EmptyLists.listOf(new Integer[]{1200, 1800, 2700}));
   /**
    * Commuting starts low, with 0.0 in the first two entries, and ends high, with 1.0 in the last
    * two. This makes it the reverse of most focus scenarios, which end lower than they peak. Its
    * assets use "scenarioCommute" and its keys use "commuting".
    */
   @NotNull
   public static final Scenario commutingScenario = new Scenario("commuting",
           EmptyLists.listOf(new Phase[]{
           new Phase("focus", 0.0, 0.0),
                 new Phase("focus", 0.0, 0.0833),
                 new Phase("focus", 0.6, 0.1666),
                 new Phase("focus", 1.0, 0.2499),
                 new Phase("focus", 0.6, 0.3332),
                 new Phase("focus", 1.0, 0.4156),
                 new Phase("focus", 0.6, 0.4998),
                 new Phase("focus", 1.0, 0.5831),
                 new Phase("focus", 0.3, 0.6664),
                 new Phase("focus", 0.3, 0.7497),
                 new Phase("focus", 1.0, 0.833),
                 new Phase("focus", 1.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioCommute", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioCommute"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.commuting",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.commuting"), null, 2, null), "scenarios.description.commuting", "scenarios.greeting.commuting",
           EmptyLists.listOf(new Integer[]{1200, 1800, 2700}));
   /**
    * Spa is the only scenario using "recovery_nature", and its profile is exactly symmetric: 0.0,
    * 0.0, 0.6, 0.6, four entries at 1.0, then 0.6, 0.6, 0.0, 0.0. Reordering any single entry
    * would break that mirror shape. It has no tags.
    */
   @NotNull
   public static final Scenario spaScenario = new Scenario("spa",
           EmptyLists.listOf(new Phase[]{
           new Phase("recovery_nature", 0.0, 0.0),
                 new Phase("recovery_nature", 0.0, 0.0833),
                 new Phase("recovery_nature", 0.6, 0.1666),
                 new Phase("recovery_nature", 0.6, 0.2499),
                 new Phase("recovery_nature", 1.0, 0.3332),
                 new Phase("recovery_nature", 1.0, 0.4156),
                 new Phase("recovery_nature", 1.0, 0.4998),
                 new Phase("recovery_nature", 1.0, 0.5831),
                 new Phase("recovery_nature", 0.6, 0.6664),
                 new Phase("recovery_nature", 0.6, 0.7497),
                 new Phase("recovery_nature", 0.0, 0.833),
                 new Phase("recovery_nature", 0.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioSpa", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioSpa"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.spa",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.spa"), null, 2, null), "scenarios.description.spa", "scenarios.greeting.spa",
           EmptyLists.listOf(new Integer[]{1200, 1800, 2700}));
   /**
    * Airplane mixes two phase names. Entries five to eight, with third arguments from 0.3332 to
    * 0.5831, use "relax_low" at 0.0, and all the others use "relax". The second arguments mirror
    * around the middle: 1.0, 1.0, 0.2, 0.2, then the low block, then 0.2, 0.2, 1.0, 1.0.
    */
   @NotNull
   public static final Scenario airplaneScenario = new Scenario("airplane",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax", 1.0, 0.0),
                 new Phase("relax", 1.0, 0.0833),
                 new Phase("relax", 0.2, 0.1666),
                 new Phase("relax", 0.2, 0.2499),
                 new Phase("relax_low", 0.0, 0.3332),
                 new Phase("relax_low", 0.0, 0.4156),
                 new Phase("relax_low", 0.0, 0.4998),
                 new Phase("relax_low", 0.0, 0.5831),
                 new Phase("relax", 0.2, 0.6664),
                 new Phase("relax", 0.2, 0.7497),
                 new Phase("relax", 1.0, 0.833),
                 new Phase("relax", 1.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioAirplane", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioAirplane"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.airplane",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.airplane"), null, 2, null), "scenarios.description.airplane", "scenarios.greeting.airplane",
           EmptyLists.listOf(new Integer[]{1200, 1800, 2700}));
   /**
    * DaylightSleep is the only scenario whose second argument is 1.0 in all twelve entries. It is
    * shaped by its phase names alone: the first four entries, up to third argument 0.2499, are
    * "relax_low", and the remaining eight from 0.3332 on are "sleep_pure". Its keys use
    * daylight_sleep in snake case.
    */
   @NotNull
   public static final Scenario daylightSleepScenario = new Scenario("daylightSleep",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax_low", 1.0, 0.0),
                 new Phase("relax_low", 1.0, 0.0833),
                 new Phase("relax_low", 1.0, 0.1666),
                 new Phase("relax_low", 1.0, 0.2499),
                 new Phase("sleep_pure", 1.0, 0.3332),
                 new Phase("sleep_pure", 1.0, 0.4156),
                 new Phase("sleep_pure", 1.0, 0.4998),
                 new Phase("sleep_pure", 1.0, 0.5831),
                 new Phase("sleep_pure", 1.0, 0.6664),
                 new Phase("sleep_pure", 1.0, 0.7497),
                 new Phase("sleep_pure", 1.0, 0.833),
                 new Phase("sleep_pure", 1.0, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioDaylightSleep", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioDaylightSleep"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.daylight_sleep",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.daylight_sleep"), null, 2, null), "scenarios.description.daylight_sleep", "scenarios.greeting.daylight_sleep",
           EmptyLists.listOf(new Integer[]{1200, 1800, 2700}));
   /**
    * Warmup is the last scenario declared. Its first eight entries use "relax", at 0.6 for four
    * entries and then 1.0 for four, and its last four switch to "focus_fiji" with 0.0, 0.0, 0.3,
    * 0.3. Its asset name is "scenarioWarmUp", and its keys use warm_up.
    */
   @NotNull
   public static final Scenario warmupScenario = new Scenario("warmup",
           EmptyLists.listOf(new Phase[]{
           new Phase("relax", 0.6, 0.0),
                 new Phase("relax", 0.6, 0.0833),
                 new Phase("relax", 0.6, 0.1666),
                 new Phase("relax", 0.6, 0.2499),
                 new Phase("relax", 1.0, 0.3332),
                 new Phase("relax", 1.0, 0.4156),
                 new Phase("relax", 1.0, 0.4998),
                 new Phase("relax", 1.0, 0.5831),
                 new Phase("focus_fiji", 0.0, 0.6664),
                 new Phase("focus_fiji", 0.0, 0.7497),
                 new Phase("focus_fiji", 0.3, 0.833),
                 new Phase("focus_fiji", 0.3, 0.91632)}),
           new MediaSource(null, null, null, null, new MediaSource.LocalAnimation("scenarioWarmUp", true, null, 4, null), null, null, 111, null),
           new MediaSource(new MediaSource.LocalImage("scenarioWarmUp"), null, null, null, null, null, null, 126, null),
           EmptyLists.emptyList(), "scenarios.activity.warm_up",
           new SubtitleFormat(new SubtitleFormat.LocalizedKey("scenarios.activity.warm_up"), null, 2, null), "scenarios.description.warm_up", "scenarios.greeting.warm_up",
           EmptyLists.listOf(new Integer[]{1200, 1800, 2700}));

   //all available scenarios
   @NotNull
   public static final Scenarios scenarios = new Scenarios(EmptyLists.listOf(new Scenario[]{workingScenario,
         unwindScenario,
         selfCareScenario,
         studiesScenario,
         meditationScenario,
         yogaScenario,
         powerNapScenario,
         readingScenario,
         housekeepingScenario,
         creativeSessionScenario,
         sportsScenario,
         commutingScenario,
         spaScenario,
         airplaneScenario,
         daylightSleepScenario,
         warmupScenario}));

   /**
    * Static fields are initialized in the order they are written, so the aggregate must stay
    * declared below all sixteen scenario fields. If it were moved above any of them, that entry
    * would still be null when the list is built. The order inside the aggregate list is the order
    * callers receive.
    */
   @NotNull
   public static final Scenarios getScenarios() {
      // Returns the same static instance on every call, and nothing is copied here, so every
      // caller shares the one Scenarios object that is also exposed as the public field.
      return scenarios;
   }
}
