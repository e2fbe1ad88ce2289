package md.medici.medici.main.home

import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import md.medici.medici.main.MainTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B1, B4-B6: the home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : MainTest() {

    @Test
    fun carouselShowsDoctorsOfThePatientsState() {
        val home = logInToMain(state = "California").fragment<HomeFragment>()
        val carousel = home.view!!.findViewById<RecyclerView>(R.id.horizontal_recycler_view)!!
        waitFor { "Dr. Ana Lopez" in carousel.texts() }
        val texts = carousel.rowTexts().flatten()
        assertTrue(texts.toString(), "Dr. Ben Carter" in texts)
        assertFalse(texts.toString(), "Dr. Cara Diaz" in texts)
        assertTrue(home.view!!.texts().toString(), "CA" in home.view!!.texts())
    }
}
