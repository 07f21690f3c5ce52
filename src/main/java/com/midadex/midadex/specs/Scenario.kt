/*
 * Describes one scenario: its phases, optional animation and cover media, tags, text ids, subtitle
 * format and allowed durations. The data is carried between components as a hand-written
 * Parcelable. writeToParcel emits the fields in a fixed order. CREATOR reads them back in that
 * same order, so adding or reordering a field means changing both in step. equals and hashCode
 * cover all ten properties.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable
import com.midadex.wear_shared.specs.MediaSource

data class Scenario(
	val id: String,
	val phases: List<Phase> = emptyList(),
	val animation: MediaSource? = null,
	val coverImage: MediaSource? = null,
	val tags: List<Tag> = emptyList(),
	val titleId: String,
	val subtitle: SubtitleFormat,
	val descriptionId: String,
	val greetingId: String,
	val durationOptions: List<Int>,
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeInt(phases.size)
		for (phase in phases) {
			phase.writeToParcel(dest, flags)
		}
		// A nullable media field is written as a 0 flag alone, or as a 1 flag followed by the
		// media's own parcel data.
		if (animation == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			animation.writeToParcel(dest, flags)
		}
		if (coverImage == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			coverImage.writeToParcel(dest, flags)
		}
		dest.writeInt(tags.size)
		// A tag is stored by its name and restored with Tag.valueOf. A name that no longer matches
		// makes valueOf throw on read.
		for (tag in tags) {
			dest.writeString(tag.name)
		}
		dest.writeString(titleId)
		// subtitle is non-null, so it is written directly with no presence flag.
		subtitle.writeToParcel(dest, flags)
		dest.writeString(descriptionId)
		dest.writeString(greetingId)
		// Durations are written as a count followed by each value.
		dest.writeInt(durationOptions.size)
		for (durationOption in durationOptions) {
			dest.writeInt(durationOption)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Scenario

		if (id != other.id) return false
		if (phases != other.phases) return false
		if (animation != other.animation) return false
		if (coverImage != other.coverImage) return false
		if (tags != other.tags) return false
		if (titleId != other.titleId) return false
		if (subtitle != other.subtitle) return false
		if (descriptionId != other.descriptionId) return false
		if (greetingId != other.greetingId) return false
		if (durationOptions != other.durationOptions) return false

		return true
	}

	/**
	 * Each field is folded in with a multiplier of 31. A null media field adds 0.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + phases.hashCode()
		result = 31 * result + (animation?.hashCode() ?: 0)
		result = 31 * result + (coverImage?.hashCode() ?: 0)
		result = 31 * result + tags.hashCode()
		result = 31 * result + titleId.hashCode()
		result = 31 * result + subtitle.hashCode()
		result = 31 * result + descriptionId.hashCode()
		result = 31 * result + greetingId.hashCode()
		result = 31 * result + durationOptions.hashCode()
		return result
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Scenario> = object : Parcelable.Creator<Scenario> {
			override fun createFromParcel(source: Parcel): Scenario {
				val id = source.readString()!!
				val phases = mutableListOf<Phase>()
				// The count is read once before the loop, and then that many phases are read.
				for (i in 0 until source.readInt()) {
					phases.add(Phase.CREATOR.createFromParcel(source))
				}
				// A 0 flag means the media was null and has no body. Any other value means a
				// MediaSource body follows.
				val animation = if (source.readInt() == 0) null else MediaSource.CREATOR.createFromParcel(
					source
				)
				val coverImage = if (source.readInt() == 0) null else MediaSource.CREATOR.createFromParcel(
					source
				)
				val tags = mutableListOf<Tag>()
				for (i in 0 until source.readInt()) {
					// readString is non-null-asserted, so a missing tag name throws instead of
					// being skipped.
					tags.add(Tag.valueOf(source.readString()!!))
				}
				val titleId = source.readString()!!
				val subtitle = SubtitleFormat.CREATOR.createFromParcel(source)
				val descriptionId = source.readString()!!
				val greetingId = source.readString()!!
				val durationOptions = mutableListOf<Int>()
				for (i in 0 until source.readInt()) {
					durationOptions.add(source.readInt())
				}
				// The arguments are positional and must follow the constructor's declaration
				// order, not the parcel's order.
				return Scenario(
					id,
					phases,
					animation,
					coverImage,
					tags,
					titleId,
					subtitle,
					descriptionId,
					greetingId,
					durationOptions
				)
			}

			override fun newArray(size: Int): Array<Scenario?> {
				return arrayOfNulls<Scenario>(size)
			}
		}
	}
}
