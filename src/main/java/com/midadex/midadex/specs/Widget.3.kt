/*
 * Describes a tree of UI widgets that can be passed through Android Parcels: a Widget carries a
 * Type tag and optional slots for widget kinds, and VStack, Link and ButtonWidget hold child
 * Widget lists, so the structure nests recursively. Most nested types get their parcel code from
 * @Parcelize, while VStack writes and reads its fields by hand, so its writer and its Creator must
 * keep exactly the same field order, since a Parcel stores no field names.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every slot defaults to null, and nothing in this class checks that the slot matching type is the
 * one that is set.
 */
@Parcelize
class Widget private constructor (
	val type: Type? = null,
	val padding: Padding? = null,
	val alignment: HorizontalAlignment? = null,
	val action: WidgetAction? = null,
	val vStack: VStack? = null,
	val hStack: HStack? = null,
	val zStack: ZStack? = null,
	val image: Image? = null,
	val color: Color? = null,
	val link: Link? = null,
	val text: Text? = null,
	val progressBar: ProgressBar? = null,
	val space: Space? = null,
	val date: DateWidget? = null,
	val gauge: Gauge? = null,
	val divider: Divider? = null,
	val button: ButtonWidget? = null,
	val toggle: ToggleWidget? = null,
	val ifTrue: IfTrue? = null,
	val fragment: IndirectFragment? = null
) : Parcelable {

	@Parcelize
	enum class Type : Parcelable {
		textField,
		button,
		space,
		image,
		color,
		text,
		stackView,
		hStack,
		vStack,
		zStack,
		progress,
		progressBar,
		date,
		gauge,
		divider,
		link,
		toggle,
		ifTrue,
		fragment
	}

	/**
	 * Its parcel code is hand-written, so adding a field means updating both writeToParcel and
	 * Creator.createFromParcel in step.
	 */
	data class VStack (
		val content: List<Widget>,
		val spacing: Size? = null,
		val alignment: HorizontalAlignment? = null,
		val relativeItemHeight: Double? = null
	) : Parcelable {

		companion object {
			@JvmField val CREATOR = Creator()
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Layout is the child count, each child's own parcel data, then for spacing, alignment and
		 * relativeItemHeight an int flag (0 absent, 1 present) followed by the value only when
		 * present; two children with only spacing set give 2, child, child, 1, spacing, 0, 0.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(this.content.size)
			for (widget in this.content) {
				widget.writeToParcel(out, flags)
			}
			if (this.spacing == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				this.spacing.writeToParcel(out, flags)
			}
			if (this.alignment == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				// The constant name is stored, so renaming a HorizontalAlignment constant makes
				// valueOf in the Creator throw for parcels written with the old name.
				out.writeString(this.alignment.name)
			}
			if (this.relativeItemHeight == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				out.writeDouble(this.relativeItemHeight)
			}
		}

		class Creator : Parcelable.Creator<VStack> {

			/**
			 * Constructor arguments are evaluated left to right, which keeps the reads in the
			 * writer's order; the child count sizes the list, and Widget's CREATOR is looked up
			 * through its static field by reflection once per child.
			 */
			override fun createFromParcel(parcel: Parcel): VStack {
				return VStack(
					List(parcel.readInt()) { (Widget::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Widget>).createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else HorizontalAlignment.valueOf(parcel.readString()!!),
					if (parcel.readInt() == 0) null else parcel.readDouble()
				)
			}

			override fun newArray(size: Int): Array<VStack?> {
				return arrayOfNulls(size)
			}
		}
	}

	enum class VerticalAlignment {
		top,
		center,
		bottom
	}

	enum class HorizontalAlignment {
		leading,
		center,
		trailing
	}

	@Parcelize
	data class Color (
		val value: String
	) : Parcelable

	@Parcelize
	data class Padding (
		val leading: Double? = null,
		val trailing: Double? = null,
		val top: Double? = null,
		val bottom: Double? = null
	) : Parcelable

	@Parcelize
	data class Image (
		val name: String,
		val scaleMode: String? = null
	) : Parcelable

	@Parcelize
	data class Link (
		val url: String,
		val content: List<Widget>
	) : Parcelable

	@Parcelize
	data class Text (
		val value: String,
		val fontSize: Double? = null,
		val fontWeight: String? = null,
		val color: String? = null
	) : Parcelable

	@Parcelize
	data class ProgressBar (
		val progress: String,
		val increments: List<AnimationIncrement>? = null
	) : Parcelable

	@Parcelize
	data class Space (
		val length: Size? = null
	) : Parcelable

	@Parcelize
	data class DateWidget (
		val initialDate: String,
		val interval: String? = null,
		val unit: String
	) : Parcelable

	@Parcelize
	data class Gauge (
		val current: String,
		val gradient: List<GaugeGradient>? = null,
		val style: Type? = null,
		val ring: Type? = null
	) : Parcelable

	@Parcelize
	data class Divider (
		val leading: Double? = null,
		val trailing: Double? = null
	) : Parcelable

	@Parcelize
	data class ButtonWidget (
		val fragment: IndirectFragment,
		val style: String? = null,
		val content: List<Widget>
	) : Parcelable

	@Parcelize
	data class ToggleWidget (
		val initialState: String,
		val defaultFragment: IndirectFragment,
		val activeFragment: IndirectFragment
	) : Parcelable

	/**
	 * The wrapped fragment may be null, and the type's default parcel code carries that null
	 * through.
	 */
	@Parcelize
	data class IndirectFragment (
		val fragment: Fragment? = null
	) : Parcelable

	@Parcelize
	data class Fragment (
		val name: String,
		val platform: String,
		val ref: String,
		val size: Size
	) : Parcelable

}
