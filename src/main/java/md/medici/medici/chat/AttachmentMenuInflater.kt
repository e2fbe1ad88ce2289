/*
 * Wraps AttachmentOptionLayout.Companion so its inflate lookup can be passed wherever a Function1
 * from an Int to a ViewBinding factory taking inflater, parent and attach flag is expected.
 */
package md.medici.medici.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import md.medici.medici.utils.recyclerView.models.AttachmentOptionLayout

internal class AttachmentMenuInflater(private val companion: AttachmentOptionLayout.Companion) : Function1<Int, (LayoutInflater, ViewGroup, Boolean) -> ViewBinding> {

    override fun invoke(p1: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = companion.inflate(p1)


}
