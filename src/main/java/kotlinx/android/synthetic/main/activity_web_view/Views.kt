// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.activity_web_view

import com.quareren.rummy.R

/**
 * Each read repeats findViewById, and the !! throws NullPointerException when the current layout
 * lacks this id, for example before setContentView.
 */
val android.app.Activity.btn_download_web_resource: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_download_web_resource)!!
val androidx.fragment.app.Fragment.btn_download_web_resource: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_download_web_resource)!!
val android.app.Dialog.btn_download_web_resource: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_download_web_resource)!!
/**
 * This property shares its name and id with properties in other layout packages. The search is the
 * same; only the declaring package differs.
 */
val android.app.Activity.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val androidx.fragment.app.Fragment.iv_backTournys: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.app.Dialog.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
/**
 * settings and toolbar are typed as plain View, so any widget class under these ids passes the
 * cast, and callers get only base View members.
 */
val android.app.Activity.settings: android.view.View get() = findViewById<android.view.View>(R.id.settings)!!
val androidx.fragment.app.Fragment.settings: android.view.View get() = requireView().findViewById<android.view.View>(R.id.settings)!!
val android.app.Dialog.settings: android.view.View get() = findViewById<android.view.View>(R.id.settings)!!
val android.app.Activity.toolbar: android.view.View get() = findViewById<android.view.View>(R.id.toolbar)!!
val androidx.fragment.app.Fragment.toolbar: android.view.View get() = requireView().findViewById<android.view.View>(R.id.toolbar)!!
val android.app.Dialog.toolbar: android.view.View get() = findViewById<android.view.View>(R.id.toolbar)!!
/**
 * The result is cast to TextView at the call site, so a different widget class under this id in
 * the layout gives ClassCastException.
 */
val android.app.Activity.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val androidx.fragment.app.Fragment.tv_tournysTitle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val android.app.Dialog.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
/**
 * Typed as android.webkit.WebView. The fragment form throws IllegalStateException through
 * requireView() when the fragment has no view, so the WebView cannot be reached through this
 * property after onDestroyView.
 */
val android.app.Activity.webView: android.webkit.WebView get() = findViewById<android.webkit.WebView>(R.id.webView)!!
val androidx.fragment.app.Fragment.webView: android.webkit.WebView get() = requireView().findViewById<android.webkit.WebView>(R.id.webView)!!
val android.app.Dialog.webView: android.webkit.WebView get() = findViewById<android.webkit.WebView>(R.id.webView)!!
