/*
 * Lists the music modes and converts each one to and from an uppercase string name. getModeName
 * and fromMode are two separate tables that are kept as inverses, so for every constant
 * fromMode(getModeName()) returns that same constant. Some names differ from the constant:
 * christmas travels as "XMAS", wintersleep as "HIBERNATION" and sleep_rain as "SLEEPRAIN".
 */
package com.midadex.wear_shared.data

enum class MusicMode {

    recovery,
    study,
    relax,
    focus,
    sleep,
    christmas,
    grimes,
    activity,
    miguel,
    plastikman,
    alanwatts,
    wintersleep,
    jamesblake,
    sleep_rain,
    manifesto_onboarding_1,
    manifesto_onboarding_2,
    focus_fiji,
    sleep_pure,
    relax_low,
    recovery_nature,
    christmas_wrapped,
    asmr,
    binaural,
    brain_massage,
    creativity,
    intimacy,
    tinnitus,
    sound_control,
    natural_tune,
    color_noise;

    /**
     * Holds the lowercase constant name, so it can differ from getModeName(): for wintersleep, id
     * is "wintersleep" while the mode name is "HIBERNATION".
     */
    val id: String = name

    /**
     * Every branch returns, so the when must cover every constant; a new constant without a branch
     * here stops compilation, unlike in fromMode.
     */
    fun getModeName(): String {
        when (this){
            recovery -> return "RECOVERY"
            study -> return "STUDY"
            relax -> return "RELAX"
            focus -> return "FOCUS"
            sleep -> return "SLEEP"
            christmas -> return "XMAS"
            grimes -> return "GRIMES"
            plastikman -> return "PLASTIKMAN"
            alanwatts -> return "ALANWATTS"
            activity -> return "ACTIVITY"
            miguel -> return "MIGUEL"
            // The name differs from the constant here, so fromMode needs the matching
            // "HIBERNATION" branch to read it back.
            wintersleep -> return "HIBERNATION"
            jamesblake -> return "JAMESBLAKE"
            sleep_rain -> return "SLEEPRAIN"
            manifesto_onboarding_1 -> return "MANIFESTO_ONBOARDING_1"
            manifesto_onboarding_2 -> return "MANIFESTO_ONBOARDING_2"
            focus_fiji -> return "FOCUS_FIJI"
            sleep_pure -> return "SLEEP_PURE"
            relax_low -> return "RELAX_LOW"
            recovery_nature -> return "RECOVERY_NATURE"
            christmas_wrapped -> return "CHRISTMAS_WRAPPED"
            asmr -> return "ASMR"
            binaural -> return "BINAURAL"
            brain_massage -> return "BRAIN_MASSAGE"
            creativity -> return "CREATIVITY"
            intimacy -> return "INTIMACY"
            tinnitus -> return "TINNITUS"
            sound_control -> return "SOUND_CONTROL"
            natural_tune -> return "NATURAL_TUNE"
            color_noise -> return "COLOR_NOISE"
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive: "relax", null or any name missing from this table
         * returns null, so a new constant left out here compiles but can never be read back.
         */
        fun fromMode(value:String?): MusicMode? =
            when(value){
                "RECOVERY" -> recovery
                "STUDY" -> study
                "RELAX" -> relax
                "FOCUS" -> focus
                "SLEEP" -> sleep
                "XMAS" -> christmas
                "GRIMES" -> grimes
                "PLASTIKMAN" -> plastikman
                "ALANWATTS" -> alanwatts
                "ACTIVITY" -> activity
                "MIGUEL" -> miguel
                "HIBERNATION" -> wintersleep
                "JAMESBLAKE" -> jamesblake
                "SLEEPRAIN" -> sleep_rain
                "MANIFESTO_ONBOARDING_1" -> manifesto_onboarding_1
                "MANIFESTO_ONBOARDING_2" -> manifesto_onboarding_2
                "FOCUS_FIJI" -> focus_fiji
                "SLEEP_PURE" -> sleep_pure
                "RELAX_LOW" -> relax_low
                "RECOVERY_NATURE" -> recovery_nature
                "CHRISTMAS_WRAPPED" -> christmas_wrapped
                "ASMR" -> asmr
                "BINAURAL" -> binaural
                "BRAIN_MASSAGE" -> brain_massage
                "CREATIVITY" -> creativity
                "INTIMACY" -> intimacy
                "TINNITUS" -> tinnitus
                "SOUND_CONTROL" -> sound_control
                "NATURAL_TUNE" -> natural_tune
                "COLOR_NOISE" -> color_noise
                else -> null
            }
    }
}
