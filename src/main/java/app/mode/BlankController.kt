/*
 * Conductor controller whose view is a bare, empty View made from the container's context.
 */
package app.mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller

/** 該 blank 的 controller。 */
internal class BlankController : Controller() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ) = View(container.context)
}
