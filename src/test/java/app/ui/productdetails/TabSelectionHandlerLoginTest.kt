/*
 * Shows LoginFragment in a test activity and checks that its tabs switch between the phone and
 * email fields. It also checks that the login button is enabled only when the visible field has
 * input. The login word is set in the activity's graph before the fragment is shown, so the button
 * picks it up on creation.
 */
package app.ui.productdetails

import android.view.View
import com.elmerio.di.AppGraph
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.models.LanguageWords
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.categories.CategoriesKit

@RunWith(RobolectricTestRunner::class)
class TabSelectionHandlerLoginTest {
    @Test
    fun loginTabsShowTheChosenFieldAndEnableLoginOnlyWithInput() {
        val activity = CategoriesKit.activity()
        AppGraph.of(activity).get(LanguageWords::class.java).blocks.header["login"] = "Sign in"
        val fragment = CategoriesKit.show(activity, LoginFragment())
        val binding = fragment.binding!!
        assertEquals("Sign in", binding.loginButton.binding!!.button.text.toString())
        fun shown() = listOf(binding.phoneNumber.visibility, binding.email.visibility, binding.otpContainer.visibility)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), shown())
        assertEquals(false, binding.loginButton.isEnabled)

        // Email is typed before switching, so the button is enabled as soon as the email tab is
        // chosen.
        binding.email.binding!!.emailInput.setText("a@b.c")
        binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(false, fragment.phoneMode)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), shown())
        assertEquals(true, binding.loginButton.isEnabled)

        binding.tabLayout.getTabAt(0)!!.select()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), shown())
        // Back on the phone tab, whose field is empty, the button turns off again.
        assertEquals(false, binding.loginButton.isEnabled)
    }
}
