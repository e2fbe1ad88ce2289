/*
 * Wraps ChatMessageLayout.Companion's inflate lookup as a Function1 that turns an Int into a
 * factory building a ViewBinding from inflater, parent and attach flag.
 */
package md.medici.medici.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class ChatAdapterInflater constructor(private val companion: ChatMessageLayout.Companion) : Function1<Int, (LayoutInflater, ViewGroup, Boolean) -> ViewBinding> {

    override fun invoke(p1: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = companion.inflate(p1)


}
