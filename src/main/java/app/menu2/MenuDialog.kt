/*
 * Shows a MenuItemsDialog on the router's activity, passing the items as arguments and the
 * callback for selected deeplinks; nothing is shown unless the activity is an AppCompatActivity.
 */
package app.menu2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bluelinelabs.conductor.Router
import com.midadex.midadex.specs.MenuItems

fun Router.showMenuDialog(menuItems: MenuItems, callback: (String) -> Unit) {
    val fragmentManager = (this.activity as? AppCompatActivity)?.supportFragmentManager
    fragmentManager?.run {
        MenuItemsDialog().apply {
            arguments = Bundle().apply { putParcelable("menuItems", menuItems) }
            deeplinkListener = callback
            show(this@run, "more_dialog")
        }
    }
}
