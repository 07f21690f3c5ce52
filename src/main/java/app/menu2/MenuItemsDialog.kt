/*
 * Builds one button per menu item from the parcelled arguments, then reports the tapped item's
 * deeplink to the listener before dismissing.
 */
package app.menu2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midadex.midadex.R
import app.ui.binding.ButtonBinding
import app.util.getLocalizedString
import com.midadex.midadex.specs.MenuItems
import androidx.fragment.app.DialogFragment

class MenuItemsDialog : DialogFragment() {

    var deeplinkListener: ((String) -> Unit)? = null
        set(value) {
            field = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Missing arguments or items yield no buttons; the key must match the one written by
        // showMenuDialog.
        val items = arguments?.getParcelable<MenuItems>("menuItems")?.items ?: emptyList()
        val root = inflater.inflate(R.layout.menu_items_dialog, container, false)
        // The layout must contain this container, or the non-null assertion throws.
        val buttonsContainer = root.findViewById<ViewGroup>(R.id.menu_items_container)!!
        items.forEach { item ->
            val buttonBinding = ButtonBinding.inflate(LayoutInflater.from(buttonsContainer.context),
                    buttonsContainer, true)
            buttonBinding.buttonRef.text = requireContext().getLocalizedString(item.titleId)
            buttonBinding.buttonRef.setOnClickListener {
                // The listener may be null, in which case a tap only dismisses.
                deeplinkListener?.invoke(item.deeplink)
                dismiss()
            }
        }
        return root
    }
}
