/*
 * Fragment whose view is inflated from the subclass's layoutResId; attachToRoot is false because
 * the fragment manager attaches the returned view to the container itself.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class LayoutFragment : Fragment() {

    abstract protected val layoutResId: Int

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutResId, container, false)
    }
}
