package md.medici.medici.utils.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Paged adapter for rows listed alphabetically, without section headers.
 */
class AlphabetAdapter<L : ListItem>(
        binder: (Int) -> (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) : MediciPagedAdapter<L>(binder)
