/*
 * Declares a disposable album catalog, together with a fixed set of built-in LocalAlbum
 * definitions. The catalog publishes its albums through a BehaviorSubject, exposes a TutorialItem
 * stream and takes delete, hide and save requests. The nested Albums holder builds every built-in
 * album once, in its static block, when the class is first initialized: focus, relax, sleep, move
 * and colorNoise are spelled out in full, while the other thirteen come from createAlbum. getAll
 * then hands them all out as one list. Defaults bridges the default-argument form of deleteAlbum
 * to the interface method.
 */
package app.album;

import app.mode.TutorialItem;

import content.loader.AssetType;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import com.midadex.midadex.models.DataType;
import com.midadex.wear_shared.data.MusicMode;
import com.midadex.wear_shared.specs.MediaSource;

import java.util.Arrays;
import java.util.Collections;

import app.resources.Strings;

import app.style.ColorRes;
import app.style.IconRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public interface MusicCatalog extends Disposable {
	/**
	 * As a BehaviorSubject, the returned object replays its latest list to each new subscriber,
	 * and anyone holding it can push a new list with onNext.
	 */
	@NotNull
	BehaviorSubject<List<Album>> getAlbums();

	@NotNull
	Observable<TutorialItem> observeState();

	/**
	 * Defaults.deleteAlbum forwards here, after possibly replacing force with false according to
	 * its mask.
	 */
	void deleteAlbum(@NotNull String name, boolean force);

	void hideAlbum(@NotNull String id);

	void saveAlbum(@NotNull Album album);

	/**
	 * Interface fields are implicitly public, static and final, so this is the one shared Albums
	 * instance; reading it initializes Albums, which builds every album.
	 */
	@NotNull
	Albums albums = Albums.INSTANCE;

	final class Albums {
		/**
		 * INSTANCE is declared before the static block, and static initializers run in textual
		 * order, so it is non-null when the block calls INSTANCE.createAlbum; moving this line
		 * below the block would make those calls throw NullPointerException.
		 */
		public static final Albums INSTANCE = new Albums();

		/**
		 * These eighteen fields are blank finals, each assigned exactly once in the static block
		 * below; leaving one unassigned there would not compile.
		 */
		@NotNull
		public static final Album.LocalAlbum focus;
		@NotNull
		public static final Album.LocalAlbum relax;
		@NotNull
		public static final Album.LocalAlbum sleep;
		@NotNull
		public static final Album.LocalAlbum move;
		@NotNull
		public static final Album.LocalAlbum colorNoise;
		@NotNull
		public static final Album.LocalAlbum manifestoOnboarding1;
		@NotNull
		public static final Album.LocalAlbum manifestoOnboarding2;
		@NotNull
		public static final Album.LocalAlbum focusFiji;
		@NotNull
		public static final Album.LocalAlbum sleepPure;
		@NotNull
		public static final Album.LocalAlbum relaxLow;
		@NotNull
		public static final Album.LocalAlbum recoveryNature;
		@NotNull
		public static final Album.LocalAlbum christmasWrapped;
		@NotNull
		public static final Album.LocalAlbum asmr;
		@NotNull
		public static final Album.LocalAlbum binaural;
		@NotNull
		public static final Album.LocalAlbum brainMassage;
		@NotNull
		public static final Album.LocalAlbum creativity;
		@NotNull
		public static final Album.LocalAlbum intimacy;
		@NotNull
		public static final Album.LocalAlbum tinnitus;

		/**
		 * Only the mode and sound collection path vary; each call returns a new object. Every
		 * other argument is fixed: null second path and asset type, the activity title,
		 * description, icon and colors, the heartRate, weather and activity data-type lists, the
		 * number 1, a (false, true) boolean pair, an empty string and nulls where the full albums
		 * pass string keys, images and a link, and 4096.
		 */
		public final Album.LocalAlbum createAlbum(final MusicMode mode, final String collection) {
			// For example, createAlbum(MusicMode.asmr, "asmr_album/sound") yields an album that
			// differs from tinnitus only in mode and path.
			return new Album.LocalAlbum(mode, collection, null, null,
					Strings.activityTitle, Strings.activityDescription, IconRes.activity,
					Arrays.asList(new List[]{
							Collections.singletonList(DataType.heartRate),
							Collections.singletonList(DataType.weather),
							Collections.singletonList(DataType.activity)
					}),
					ColorRes.activityStart,ColorRes.activityEnd, "default", 1,false, true,"", null, null, null,
					null, 4096, null);
		}

		/**
		 * Returns the same list object on every call, not a copy. Because it comes from
		 * Arrays.asList, add or remove throws UnsupportedOperationException, while set changes the
		 * list for all callers.
		 */
		@NotNull
		public final List<Album.LocalAlbum> getAll() {
			return allAlbums;
		}

		/**
		 * This field is assigned last in the static block, after every album exists, so it never
		 * holds a null entry.
		 */
		@NotNull
		private static final List<Album.LocalAlbum> allAlbums;
		static {
			// Focus, relax and sleep are the only albums given a second basic sound path and an
			// AssetType. Each also gets three single-element data-type lists, two remote-image
			// MediaSource objects, a link string and 12288.
			focus = new Album.LocalAlbum(MusicMode.focus, "focus_album/sound", "focus_basic_album/sound", AssetType.focusAlbum, Strings.focusTitle, Strings.focusDescription, IconRes.focus, Arrays.asList(new List[]{
					Collections.singletonList(DataType.motion),
					Collections.singletonList(DataType.heartRate),
					Collections.singletonList(DataType.lightness)
			}), ColorRes.focusStart, ColorRes.focusEnd, "default", 3, false, false,

					"catalog.card.focus.title", "catalog.card.focus.description",
					 new MediaSource(null, new MediaSource.RemoteImage("https://static.soundapp.example/app/posters/Soundscape-Poster-Focus.png"), null, null, null, null, null),
					"https://soundapp.example/?type=web_url&closeOtherScreens=false&value=https%3A%2F%2Fsupport.soundapp.example%2Fhc%2Farticles%2F360020684700%23Focus",
					 new MediaSource(null, new MediaSource.RemoteImage("https://media.soundapp.example/app/catalog/focus/img_cover_focus.png"), null, null, null, null, null),
					12288, null);
			relax = new Album.LocalAlbum(MusicMode.relax, "relax_album/sound", "relax_basic_album/sound", AssetType.relaxAlbum, Strings.relaxTitle, Strings.relaxDescription, IconRes.relax, Arrays.asList(new List[]{
					Collections.singletonList(DataType.motion),
					Collections.singletonList(DataType.heartRate),
					Collections.singletonList(DataType.weather)
			}), ColorRes.relaxStart, ColorRes.relaxEnd, "default", 4, false, false,
					"catalog.card.relax.title", "catalog.card.relax.description",
					 new MediaSource(null, new MediaSource.RemoteImage("https://static.soundapp.example/app/posters/Soundscape-Poster-Relax.png"), null, null, null, null, null),
					"https://soundapp.example/?type=web_url&closeOtherScreens=false&value=https%3A%2F%2Fsupport.soundapp.example%2Fhc%2Farticles%2F360020684700%23Relax",
					 new MediaSource(null, new MediaSource.RemoteImage("https://media.soundapp.example/app/catalog/relax/img_cover_relax.png"), null, null, null, null, null),
					12288, null);
			// Sleep lists heartRate before motion, where focus and relax put motion first; each
			// list keeps the order written.
			sleep = new Album.LocalAlbum(MusicMode.sleep, "sleep_album/sound", "sleep_basic_album/sound", AssetType.sleepAlbum, Strings.sleepTitle, Strings.sleepDescription, IconRes.sleep, Arrays.asList(new List[]{
					Collections.singletonList(DataType.heartRate),
					Collections.singletonList(DataType.motion),
					Collections.singletonList(DataType.lightness)
			}), ColorRes.sleepStart, ColorRes.sleepEnd, "default", 3, false, false,
					"catalog.card.sleep.title", "catalog.card.sleep.description",
					 new MediaSource(null, new MediaSource.RemoteImage("https://static.soundapp.example/app/posters/Soundscape-Poster-Sleep.png"), null, null, null, null, null),
					"https://soundapp.example/?type=web_url&closeOtherScreens=false&value=https%3A%2F%2Fsupport.soundapp.example%2Fhc%2Farticles%2F360020684700%23Sleep",
					 new MediaSource(null, new MediaSource.RemoteImage("https://media.soundapp.example/app/catalog/sleep/img_cover_sleep.png"), null, null, null, null, null),
					12288, null);
			// Move shares createAlbum's activity resources, data types and number 1, but its
			// boolean pair is (false, false), it supplies its own string keys, images and link,
			// and it passes 12288 instead of 4096.
			move = new Album.LocalAlbum(MusicMode.activity, "activity_album/sound", null, null,
					Strings.activityTitle, Strings.activityDescription, IconRes.activity, Arrays.asList(new List[]{
					Collections.singletonList(DataType.heartRate),
					Collections.singletonList(DataType.weather),
					Collections.singletonList(DataType.activity)
			}), ColorRes.activityStart, ColorRes.activityEnd, "default", 1, false, false, "info_system.banner.screen.title.move",
					"catalog.card.move.description",
					new MediaSource(null, new MediaSource.RemoteImage("https://static.soundapp.example/app/posters/Soundscape-Poster-Move.png"), null, null, null, null, null),
					"https://soundapp.example/?type=web_url&closeOtherScreens=false&value=https%3A%2F%2Fsupport.soundapp.example%2Fhc%2Farticles%2F360020684700%23Move",
					new MediaSource(null, new MediaSource.RemoteImage("https://media.soundapp.example/app/catalog/move/Catalogue-Cover-Move.png"), null, null, null, null, null),
					12288, null);
			// colorNoise differs in its (true, false) boolean pair and its empty link string. It
			// passes the same remote icon in both image slots and 8192 as its number.
			colorNoise = new Album.LocalAlbum(MusicMode.color_noise, "color_noise_album/sound", null,
					null, Strings.activityTitle, Strings.activityDescription,
					IconRes.activity, Arrays.asList(new List[]{
					Collections.singletonList(DataType.heartRate),
					Collections.singletonList(DataType.weather),
					Collections.singletonList(DataType.activity)
			}), ColorRes.activityStart, ColorRes.activityEnd, "default", 1,
					true, false, "mode.color_noise",
					"catalog.card.move.description", new MediaSource(null,
			new MediaSource.RemoteImage("https://static.soundapp.example/app/assets/Icon-ColoredNoises.png"), null, null, null, null, null),
					"", new MediaSource(null, new MediaSource.RemoteImage("https://static.soundapp.example/app/assets/Icon-ColoredNoises.png"), null, null, null, null, null),
					8192, null);
			// The remaining thirteen albums differ from one another only in mode and sound
			// collection path.
			manifestoOnboarding1 = INSTANCE.createAlbum(MusicMode.manifesto_onboarding_1, "manifesto_onboarding_1_album/sound");
			manifestoOnboarding2 = INSTANCE.createAlbum(MusicMode.manifesto_onboarding_2, "manifesto_onboarding_2_album/sound");

			focusFiji = INSTANCE.createAlbum(MusicMode.focus_fiji, "focus_fiji_album/sound");

			sleepPure = INSTANCE.createAlbum(MusicMode.sleep_pure, "sleep_pure_album/sound");
			relaxLow = INSTANCE.createAlbum(MusicMode.relax_low, "relax_low_album/sound");
			recoveryNature = INSTANCE.createAlbum(MusicMode.recovery_nature, "recovery_nature_album/sound");
			christmasWrapped = INSTANCE.createAlbum(MusicMode.christmas_wrapped, "christmas_wrapped_album/sound");
			asmr = INSTANCE.createAlbum(MusicMode.asmr, "asmr_album/sound");
			binaural = INSTANCE.createAlbum(MusicMode.binaural, "binaural_album/sound");
			brainMassage = INSTANCE.createAlbum(MusicMode.brain_massage, "brain_massage_album/sound");
			creativity = INSTANCE.createAlbum(MusicMode.creativity, "creativity_album/sound");
			intimacy = INSTANCE.createAlbum(MusicMode.intimacy, "intimacy_album/sound");
			tinnitus = INSTANCE.createAlbum(MusicMode.tinnitus, "tinnitus_album/sound");

			// colorNoise comes first, then the others in declaration order; each of the eighteen
			// fields appears exactly once, and getAll reports this order.
			allAlbums = Arrays.asList(new Album.LocalAlbum[]{colorNoise,
					focus,
					relax,
					sleep,
					move,
					manifestoOnboarding1,
					manifestoOnboarding2,
					focusFiji,
					sleepPure,
					relaxLow,
					recoveryNature,
					christmasWrapped,
					asmr,
					binaural,
					brainMassage,
					creativity,
					intimacy,
					tinnitus
			});
		}
	}

	/**
	 * Default-argument bridge for deleteAlbum: callers set bit value 2 in mask to have force
	 * default to false.
	 */
	public static final class Defaults {
		// Calls deleteAlbum, using false for force when bit 2 of mask is set
		public static void deleteAlbum(MusicCatalog catalog, String name, boolean force, int mask, Object marker) {
			// A non-null marker is rejected before anything else, so catalog.deleteAlbum is then
			// never reached.
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteAlbum");
			} else {
				// Worked values: with mask 2 or 3, force becomes false whatever was passed; with
				// mask 0 or 1 the caller's force is kept, since 1 & 2 is 0.
				if ((mask & 2) != 0) {
					force = false;
				}

				// The call dispatches through the interface, so whichever implementation catalog
				// refers to runs; a null catalog throws NullPointerException here.
				catalog.deleteAlbum(name, force);
			}
		}
	}
}
