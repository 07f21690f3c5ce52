/*
 * Defines a tree of parcelable values for a widget: a Widget holds a required Component and an
 * optional Layout, and a Component may hold an IndirectFragment and another Widget, so the tree
 * can nest to any depth. Each type writes its fields to a Parcel in a fixed order, and its Creator
 * reads them back in that same order, so a change to one side must be mirrored on the other.
 * Nullable children are framed in one of two ways: either a 0/1 int flag followed by the child's
 * own fields, or writeParcelable, which records the child's class name and handles null itself.
 */
package com.midadex.midadex.specs

import android.os.Parcel
import android.os.Parcelable

data class Widget(
  val component: Component,
  val layout: Layout?,
) : Parcelable {
  data class Component(
    val fragment: IndirectFragment?,
    val widget: Widget?,
    val parameters: String?,
  ) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each nullable child is preceded by a flag, 1 when present and 0 when null. The child's
     * fields then follow inline with no class name, which is why the Creator calls the child
     * CREATORs directly instead of readParcelable. For example, a null fragment with a present
     * widget writes 0, 1, the widget's fields, then parameters.
     */
    override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
      when(val value = fragment) {
        null -> {
          writeInt(0)
        }
        else -> {
          writeInt(1)
          value.writeToParcel(out, parcelFlags)
        }
      }
      when(val value = widget) {
        null -> {
          writeInt(0)
        }
        else -> {
          writeInt(1)
          value.writeToParcel(out, parcelFlags)
        }
      }
      writeString(parameters)
    }

    class Creator : Parcelable.Creator<Component> {
      /**
       * Kotlin evaluates constructor arguments left to right, so the reads happen in write order:
       * the fragment flag and fields, then the widget flag and fields, then parameters. A flag of
       * 0 skips that child and yields null.
       */
      override fun createFromParcel(parcel: Parcel) = with(parcel) { Component(
        if (readInt() == 0) null else IndirectFragment.CREATOR.createFromParcel(parcel),
        if (readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel),
        readString(),
      ) }

      override fun newArray(size: Int): Array<Component?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR = Creator()
    }
  }

  data class IndirectFragment(
    val fragment: Fragment? = null,
  ) : Parcelable {
    data class Fragment(
      val parameters: String?,
      val overrides: ContextOverrides?,
    ) : Parcelable {
      override fun describeContents(): Int = 0

      /**
       * Unlike Component, the string is written before the overrides flag, so the Creator must
       * read parameters first.
       */
      override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
        writeString(parameters)
        overrides?.let {
          writeInt(1)
          it.writeToParcel(out, parcelFlags)
        } ?: run {
          writeInt(0)
        }
      }

      class Creator : Parcelable.Creator<Fragment> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) { Fragment(
          readString(),
          if (readInt() == 0) null else ContextOverrides.CREATOR.createFromParcel(parcel),
        ) }

        override fun newArray(size: Int): Array<Fragment?> = arrayOfNulls(size)
      }

      companion object {
        @JvmField
        val CREATOR = Creator()
      }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a lone 0 when fragment is null, otherwise 1 followed by the Fragment's own fields.
     */
    override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
      when(val value = fragment) {
        null -> {
          writeInt(0)
        }
        else -> {
          writeInt(1)
          value.writeToParcel(out, parcelFlags)
        }
      }
    }

    class Creator : Parcelable.Creator<IndirectFragment> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) { IndirectFragment(
        if (readInt() == 0) null else Fragment.CREATOR.createFromParcel(parcel)
      ) }

      override fun newArray(size: Int): Array<IndirectFragment?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<IndirectFragment> = Creator()
    }
  }

  data class Layout(
    val size: Size,
    val tile: Tile,
    val offset: Offset,
    val rotation: kotlin.Float,
  ) : Parcelable {
    data class Size(
      val width: kotlin.Float,
      val height: kotlin.Float,
    ) : Parcelable {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
        writeFloat(width)
        writeFloat(height)
      }

      class Creator : Parcelable.Creator<Size> {
        /**
         * Reads width then height, relying on left-to-right argument evaluation to match the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
          Size(readFloat(), readFloat())
        }

        override fun newArray(size: Int): Array<Size?> = arrayOfNulls(size)
      }

      companion object {
        @JvmField
        val CREATOR = Creator()
      }
    }

    data class Tile(
      val c: Int,
      val r: Int,
      val span: Int,
    ) : Parcelable {
      override fun describeContents(): Int = 0
      /**
       * Writes c, r and span as three ints, read back by the Creator in the same order.
       */
      override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
        writeInt(c)
        writeInt(r)
        writeInt(span)
      }

      class Creator : Parcelable.Creator<Tile> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
          Tile(readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int): Array<Tile?> = arrayOfNulls(size)
      }

      companion object {
        @JvmField
        val CREATOR = Creator()
      }
    }

    data class Offset(
      val x: kotlin.Float,
      val y: kotlin.Float,
    ) : Parcelable {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
        writeFloat(x)
        writeFloat(y)
      }

      class Creator : Parcelable.Creator<Offset> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
          Offset(readFloat(), readFloat())
        }

        override fun newArray(size: Int): Array<Offset?> = arrayOfNulls(size)
      }

      companion object {
        @JvmField
        val CREATOR = Creator()
      }
    }

    override fun describeContents(): Int = 0

    /**
     * Each nested value goes through writeParcelable, which prefixes its class name, so the
     * Creator must use readParcelable with a class loader able to resolve those classes. Rotation
     * follows as a plain float.
     */
    override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
      writeParcelable(size, 0)
      writeParcelable(tile, 0)
      writeParcelable(offset, 0)
      writeFloat(rotation)
    }

    class Creator : Parcelable.Creator<Layout> {
      /**
       * The !! assertions depend on writeToParcel always writing non-null size, tile and offset. A
       * parcel holding a null marker in one of those positions makes this throw
       * NullPointerException.
       */
      override fun createFromParcel(parcel: Parcel) = with(parcel) { Layout(
        readParcelable(Size::class.java.classLoader)!!,
        readParcelable(Tile::class.java.classLoader)!!,
        readParcelable(Offset::class.java.classLoader)!!,
        readFloat(),
      ) }

      override fun newArray(size: Int): Array<Layout?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR = Creator()
    }
  }

  override fun describeContents(): Int = 0

  /**
   * When layout is null, writeParcelable writes a null marker, which readParcelable turns back
   * into null. Component is non-null by type, so the Creator asserts it with !!.
   */
  override fun writeToParcel(out: Parcel, parcelFlags: Int) = with(out) {
    writeParcelable(component, 0)
    writeParcelable(layout, 0)
  }

  class Creator : Parcelable.Creator<Widget> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      Widget(readParcelable(Component::class.java.classLoader)!!, readParcelable(Layout::class.java.classLoader))
    }

    override fun newArray(size: Int): Array<Widget?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Widget> = Creator()
  }
}
