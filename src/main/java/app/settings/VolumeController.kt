/*
 * Binds the settings screen's volume and background-sound widgets to SettingsPresenter. inject
 * walks up the parent controllers to get the settings component, and onAttach then attaches the
 * presenter. The view methods turn widget events into Rx streams and write presenter values back
 * to the widgets. The seek bar counts from zero while volumes count from one, so reads add one and
 * writes subtract one.
 */
package app.settings

import io.reactivex.rxjava3.core.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppSubcomponentFactory
import app.home3.ControllerParent
import app.presenter.BaseController
import app.resources.StringKeys
import app.ui.binding.TextSwitcherBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.changes
import com.jakewharton.rxbinding4.widget.checkedChanges
import javax.inject.Inject

class VolumeController : BaseController<TextSwitcherBinding>(), SettingsView {

	@Inject
	lateinit var presenter: SettingsPresenter

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup,
	): TextSwitcherBinding = TextSwitcherBinding.inflate(inflater, container, false)

	override fun inject(activityComponent: AppSubcomponentFactory): Any {
		// The component comes from the closest parent controller that provides it.
		var parent = parentController
		// Stops at the first ControllerParent found walking upward; if the chain ends without one,
		// inject throws.
		while (parent != null) {
			if (parent is ControllerParent) {
				return parent.component()
					.settingsComponent()
					.also { it.inject(this) }.also { autoDestroy(presenter) }
			}
			parent = parent.parentController
		}
		throw IllegalStateException("Parent controller should be of ${ControllerParent::class.java} type")
	}


	override fun onAttach(view: View) {
		super.onAttach(view)
		autoDetach(presenter.attach(this))
	}

	override fun onViewCreated() {}


	override fun volumeClicks(): Observable<Unit> = binding.actionButton.clicks().map { Unit }

	override fun setVolume(volume: Int) {
		// Volume 1 maps to progress 0, so volume 5 shows as progress 4.
		binding.volumeSeekBar.progress = volume - 1
	}

	/**
	 * skip(1) drops the current progress that changes() emits on subscription, so only later moves
	 * reach the presenter.
	 */
	override fun volumeChanges(): Observable<Int> = binding.volumeSeekBar.changes().map { it + 1 }.skip(1L)


	override fun backgroundSoundChecks(): Observable<Boolean> = binding.backgroundSoundSwitch.checkedChanges().skip(1L)

	override fun backgroundSoundEnabled(enabled: Boolean) {
		binding.backgroundSoundSwitch.isChecked = enabled

		val id = if (enabled) StringKeys.backgroundSoundOn else StringKeys.backgroundSoundOff

		binding.textSwitcher.setTextIfChanged(context.getString(id))

		binding.volumeTitle.visibility = if (enabled) View.VISIBLE else View.GONE
		binding.volumeSeekBar.visibility = if (enabled) View.VISIBLE else View.GONE
	}

	override fun setBackgroundSoundVisible(visible: Boolean) {
		// The switch and the lock swap places: visible = true shows the lock and hides the switch.
		binding.backgroundSoundSwitch.visibility = if (!visible) View.VISIBLE else View.GONE

		binding.backgroundSoundLock.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun backgroundLockClicks(): Observable<Unit> = binding.backgroundSoundLock.clicks().map { Unit }
}
