/*
 * Shows the login form, enables its button only while both fields hold text, and sends the entered
 * username and password to the ERP login endpoint through ErpServerFacade with a success and a
 * failure callback. On success the credentials are saved to the activity's private preferences,
 * the token is stored on ErpServerFacade, projects are fetched and the app navigates to the
 * worklog screen. On failure the form shakes and the button becomes usable again. The `loading`
 * flag drives the button's label and colour. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package ro.fenravel.erpclient.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ro.fenravel.erpclient.BuildConfig
import ro.fenravel.erpclient.R
import ro.fenravel.erpclient.databinding.LoginFragmentBinding
import ro.fenravel.erpclient.model.UserProjects
import ro.fenravel.erpclient.server.ErpServerFacade
import ro.fenravel.erpclient.server.HttpClient

class Login : Fragment(R.layout.login_fragment){
    private var _binding: LoginFragmentBinding? = null
    /**
     * Throws if read outside that window, for example after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Every assignment posts a UI update: true shows "Wait..." on light grey, false shows "Go" on
     * green.
     */
    private var loading by Delegates.observable(false) { _, _, newValue ->
        MainScope().launch {
            withContext(Dispatchers.Main) {
                binding.button.text = if (newValue) "Wait..." else "Go"
                binding.button.setBackgroundColor(if (newValue) Color.LTGRAY else Color.rgb(85, 192,91))
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Shared by both fields, so any edit to either one rechecks that neither is empty.
        override fun afterTextChanged(s: Editable?) {
            binding.button.isEnabled =
                binding.usernameInput.text.isNotEmpty() && binding.passInput.text.isNotEmpty()
        }
    }

    val storeCreds = {
        val username = binding.usernameInput.text.toString()
        val pass = binding.passInput.text.toString()

        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)

        with(sharedPref.edit()){
            putString("username", username)
            putString("pass",pass)
            apply()
        }
    }

    /**
     * A missing key yields the "" default, so on first launch nothing is filled in.
     */
    val fillCreds = {
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val username = sharedPref.getString("username","")
        val pass = sharedPref.getString("pass","")

        if(username != ""){
            binding.usernameInput.setText(username)
            binding.passInput.setText(pass)
        }
    }

    /**
     * Receives the token, and storeCreds runs here so that only credentials that got a token are
     * saved.
     */
    val goodCreds = { token: String ->
        storeCreds()
        ErpServerFacade.loginToken = token
        UserProjects.fetch()
        findNavController().navigate(
            R.id.action_login_to_worklog
        )
    }

    /**
     * Ignores the error itself and undoes the clickable and loading changes so the user can retry.
     */
    val badCreds = { _ : Throwable ->
        val anim = AnimationUtils.loadAnimation(context, R.anim.shake)
        binding.loginFragment.startAnimation(anim)
        binding.button.isClickable = true
        loading = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = LoginFragmentBinding.bind(view)

        binding.usernameInput.addTextChangedListener(textWatcher)
        binding.passInput.addTextChangedListener(textWatcher)

        binding.button.setOnClickListener {
            ErpServerFacade.login(HttpClient::post,
                BuildConfig.ERP_HOST + BuildConfig.API_LOGIN,
                binding.usernameInput.text.toString(),
                binding.passInput.text.toString(),
                goodCreds,
                badCreds)
            hideKeyboard()
            // MainScope dispatches later, so the button is blocked after the click handler
            // returns, not before the request starts.
            MainScope().launch {
                withContext(Dispatchers.Main) {
                    binding.button.isClickable = false
                    loading = true
                }
            }
        }

        binding.usernameInput.requestFocus()

        // Runs after the watchers are attached, so restored text also enables the button.
        fillCreds()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the fragment from holding views that no longer exist.
        _binding = null
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }
}
