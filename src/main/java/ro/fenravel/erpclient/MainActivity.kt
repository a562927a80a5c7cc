package ro.fenravel.erpclient

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ro.fenravel.erpclient.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigation graph in activity_main opens the Login screen.
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}
