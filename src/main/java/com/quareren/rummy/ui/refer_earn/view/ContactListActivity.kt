/*
 * Shows the device's phone contacts in a searchable list and opens an SMS invite for a tapped
 * contact. onCreate wires the views and the adapter, then either loads contacts straight away or
 * asks for READ_CONTACTS and SEND_SMS; the permission callback and the return from the settings
 * screen both lead back to attachContactList once contacts may be read. queryContacts reads phone
 * rows through the content resolver and merges rows with the same cleaned number into one Contact
 * in the shared contactList field. Tapping a contact with a non-empty number records the invite
 * through the view model and then hands the text to an SMS app.
 */
package com.quareren.rummy.ui.refer_earn.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.afterTextChanged
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.refer_earn.adapter.ContactListAdapter
import com.quareren.rummy.ui.refer_earn.viewModel.ReferAndEarnViewModel

class ContactListActivity : BaseActivity() {

    lateinit var referalViewModel : ReferAndEarnViewModel

    /**
     * Filled by queryContacts and passed to the adapter as the same list object; it is never
     * cleared, so a later query adds to what is already there.
     */
    var contactList = ArrayList<Contact>()

    /**
     * Used for both the runtime permission request and the app settings screen, so each result
     * handler checks this one code.
     */
    private val REQUEST_CONTACT_PERMISSION = 10

    /**
     * For rows from the Phone content URI, DATA1 holds the phone number; ACCOUNT_TYPE names the
     * account that owns the row.
     */
    private val PROJECTION: Array<out String> = arrayOf(
        ContactsContract.Contacts.Entity.CONTACT_ID,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Data.DATA1,
        ContactsContract.Contacts.Entity.ACCOUNT_TYPE
    )

    /**
     * Built when the activity object is created, before onCreate; the lateinit view model is only
     * used when a list item is clicked, and by then onCreate has assigned it.
     */
    @SuppressLint("QueryPermissionsNeeded")
    val adapter = ContactListAdapter(this) {contact, getUniqueCode->
        if(contact.phoneNumber.length > 0) {
            // The invite is recorded before the SMS app opens, so it is recorded even if the user
            // never sends the message.
            referalViewModel.createInviteInfo(contact.phoneNumber)
            sendSMS(contact.phoneNumber, getString(R.string.referral_invite_text))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_contact_list)

        referalViewModel = ViewModelProvider(this).get(ReferAndEarnViewModel::class.java)

        supportActionBar?.hide()

        findViewById<TextView>(R.id.tv_toolbarTitle).text = "Contacts"

        val backButton = findViewById<ImageView>(R.id.iv_back)
        backButton.onOneClick {
            finish()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_contactList)
        recyclerView.adapter = adapter

        val searchText = findViewById<AppCompatEditText>(R.id.searchViewContact)

        // Each edit re-runs the adapter's filter on the current text.
        searchText.afterTextChanged {
            adapter.filter.filter(it)
        }

        // Both READ_CONTACTS and SEND_SMS must already be granted to skip the request.
        if (doesUserHavePermission()) {
            attachContactList()
        } else
            requestPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isNotEmpty()) {
            // Only the first result is checked, which is READ_CONTACTS in requestPermission's
            // array, so contacts still load when SMS is denied.
            if (requestCode == REQUEST_CONTACT_PERMISSION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                attachContactList()
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // After a denial, a false rationale flag means the system will not show the dialog
                // again, so the user is sent to the app settings page.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    showToast(this, "Please enable contacts permission from settings page.")
                    openSettings()
                } else {
                    showToast(this, "Contacts permission is required for this feature.")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reached when returning from openSettings; only READ_CONTACTS is checked here.
        if (requestCode == REQUEST_CONTACT_PERMISSION && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            attachContactList()
        }
    }

    private fun attachContactList() {
        // The search bar is shown only after permission allows contacts to load.
        findViewById<LinearLayout>(R.id.searchView).visibility = View.VISIBLE
        val contacts = queryContacts()
        adapter.submitList(contacts)
    }

    // Merges phone rows sharing the same normalized number into one contact, collecting their account types
    private fun queryContacts(): List<Contact> {
        val phones: Cursor? = contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            PROJECTION,
            null,
            null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )
        phones.use { cursor ->
            if (cursor != null) {
                val accountTypeIdx =
                    cursor.getColumnIndex(ContactsContract.Contacts.Entity.ACCOUNT_TYPE)
                val nameIdx = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val numberIdx = cursor.getColumnIndex(ContactsContract.Data.DATA1)
                while (cursor.moveToNext()) {
                    // A null account type is stored as an empty string, so the accounts list holds
                    // no nulls.
                    val account = cursor.getString(accountTypeIdx) ?: ""
                    val name = cursor.getString(nameIdx)
                    // Only dashes and spaces are removed: "98765-43210" and "98765 43210" both
                    // become "9876543210" and merge, while "(98765)43210" stays distinct.
                    val number = cursor.getString(numberIdx)
                        .replace("-", "")
                        .replace(" ", "")
                    // A linear search over all contacts found so far, repeated for every row.
                    val contact = contactList.find {
                        it.phoneNumber == number
                    }
                    if (contact == null) {
                        contactList.add(Contact(name, number, mutableListOf(account)))
                    } else {
                        contact.accounts.add(account)
                    }
                }
            }
        }
        return contactList
    }

    private fun doesUserHavePermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.SEND_SMS
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun requestPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS
            ), REQUEST_CONTACT_PERMISSION
        )
    }

    private fun sendSMS(phoneNo: String?, referralCode: String?) {
        // ACTION_SENDTO with an smsto URI opens a messaging app with the number and the "sms_body"
        // text filled in; the user still sends the message there.
        val uri = Uri.parse("smsto:$phoneNo")
        val sendIntent = Intent(Intent.ACTION_SENDTO, uri)
        sendIntent.putExtra("sms_body", referralCode.toString())
        startActivity(sendIntent)
    }

    fun openSettings(){
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // A result is requested so that onActivityResult can reload the contacts when the user
        // comes back from settings.
        startActivityForResult(intent, REQUEST_CONTACT_PERMISSION)
    }
}
