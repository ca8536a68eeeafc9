/*
 * Lets the user pay an amount, with an optional coupon and package id taken from the launching
 * intent, by UPI app, UPI collect, card or net banking. Each path first asks
 * PaymentViewModel.createPayment for an order in the chosen PAYMENT_MODE and then hands off. A UPI
 * app is opened by a deep link whose answer returns through startForResultLauncher, collect goes
 * to a waiting-timer screen, and card or net banking go to CashFreePaymentPortrait. The UPI app
 * list comes from PhonePe when a stored flag allows it, else from a fixed list, and the server's
 * answer can replace it later. The click handler and the result callback share the order id
 * through a field.
 */
package com.quareren.rummy.ui.payment.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.ActivityPaymentBinding
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.visible
import com.quareren.rummy.ui.payment.model.UPIAppInfo
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import com.quareren.rummy.ui.subscription.adapter.UPIAppsListAdapter
import com.quareren.rummy.ui.subscription.adapter.UPIAppsListAdapter.ItemClicked
import com.quareren.rummy.utils.PAYMENT_MODE
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.UPIApplicationInfo
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment
import java.io.Serializable

class PaymentActivity : AppCompatActivity(), ItemClicked {
  private val paymentViewModel: PaymentViewModel by store()
  private lateinit var binding: ActivityPaymentBinding
  private var amount :String? = null  //get value from intent
  private var couponCode :String? = null  //get value from intent
  private var packageId :String? = null  //get value from intent
  private var showUPICollect = true;
  private var fetchUPIviaPhonePe = true;
  private val REQUESTCODE_PAYMENT = 2
  private val upiApps = arrayListOf<UPIAppInfo>()
  private lateinit var adapter: UPIAppsListAdapter
  private lateinit var orderId :String
  /**
   * Whatever code the UPI app returns, the final outcome is decided by the server's status for the
   * order, and only status "SUCCESS" posts true. A response whose info is null posts nothing.
   */
  val startForResultLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data != null){
         orderId = result.data?.getStringExtra("orderId") ?: orderId // a UPI app's answer may not carry it
        }
        if (result.resultCode == RESULT_OK ) {
          // Handle the Intent
          paymentViewModel.paymentstatus(orderId){ paymentDataStatusModel ->
            paymentDataStatusModel.info?.let {
              if (paymentDataStatusModel.info?.status == "SUCCESS") {
                paymentViewModel.paymentCompletedStatus.postValue(true)
              } else {
                paymentViewModel.paymentCompletedStatus.postValue(false)
              }
            }
          }
        }
        else if (result.resultCode == RESULT_CANCELED){

          // A cancelled UPI app still triggers a status query, tagged "RESULT_CANCELED", so a
          // payment that did go through is still reported as completed.
          paymentViewModel.paymentstatus(orderId, "RESULT_CANCELED"){  paymentDataStatusModel ->
            paymentDataStatusModel.info?.let {
              if (paymentDataStatusModel.info?.status == "SUCCESS") {
                paymentViewModel.paymentCompletedStatus.postValue(true)
              } else {
                paymentViewModel.paymentCompletedStatus.postValue(false)
              }
            }

      }

    }
        // The page closes once the UPI app has answered and the order's status is asked.
        finish()
  }

  /**
   * Runs when the object is built, so both flags are set before onCreate reads them. Values are
   * stored as JSON strings, and a missing key keeps the default of true.
   */
  init {
    MyApplication.sharedPreferencesDontClear.getString("SHOW_UPI_COLLECT", null).also {
      if (it != null) {
        showUPICollect = gson.fromJson(it, object : TypeToken<Boolean?>() {}.type)
      }
    }

    MyApplication.sharedPreferencesDontClear.getString("USE_PHONEPE_FOR_UPI", null).also {
      if (it != null) {
        fetchUPIviaPhonePe = gson.fromJson(it, object : TypeToken<Boolean?>() {}.type)
      }
    }

  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPaymentBinding.inflate(layoutInflater)
    setContentView(binding.root)
    supportActionBar?.hide()
    intent.getStringExtra("amount").also { amount = it }
    intent.getStringExtra("CouponCode").also { couponCode = it }
    intent.getStringExtra("packageId").also { packageId = it }


    if (fetchUPIviaPhonePe){
      PhonePe.init (this, PhonePeEnvironment.RELEASE, "YOUR_MERCHANT_ID", "")
      // Each app PhonePe reports becomes a UPIAppInfo built from its package name and application
      // name.
      val appList = PhonePe.getUpiApps() as List<UPIApplicationInfo>
      appList.forEach {
        upiApps.add(
          UPIAppInfo(
            it.packageName,
            it.applicationName
          )
        )
      }
    }


    // When the PhonePe lookup is turned off or finds no apps, five fixed UPI apps are offered
    // instead, so the list is never empty.
    if (upiApps.isEmpty()) {
      upiApps.add(UPIAppInfo("com.phonepe.app","PhonePe"))
      upiApps.add(UPIAppInfo("com.google.android.apps.nbu.paisa.user","GPay"))
      upiApps.add(UPIAppInfo("net.one97.paytm","Paytm"))
      upiApps.add(UPIAppInfo("com.dreamplug.androidapp","CRED"))
      upiApps.add(UPIAppInfo("in.org.npci.upiapp","BHIM"))
    }

    adapter = UPIAppsListAdapter(this, this)
    adapter.submitList(upiApps)
    log("", upiApps)
    binding.rvUpiApps.adapter = adapter

    // The flag only shows or hides the section where a UPI id is typed in for a collect request.
    if(showUPICollect){
      binding.llEnterUpi.visibility = View.VISIBLE
    }else{
      binding.llEnterUpi.visibility = View.GONE
    }

    // A collect request needs both a typed UPI id, which is trimmed, and an amount. On success the
    // waiting-timer screen gets the new order id. On failure the server's description is shown.
    binding.btnUpiVerify.onOneClick {
      binding.tvErrorMessage.visible()
      if (binding.etUpi.text.isNullOrEmpty() || amount.isNullOrEmpty()) {

      } else {
       paymentViewModel.createPayment(amount.toString(),
          couponCode,
          false,
          PAYMENT_MODE.UPI_COLLECT.name,
          packageId,
          false,
          null,
          null,
          binding.etUpi.text.toString().trim()
        ){
         if (it.success == true) {
           launchActivity<UpiWaitingTimerActivity>(requestCode = -1) {
             putExtra("orderId",it.info.orderId)
           }

         }
         else{
           binding.tvErrorMessage.visible()
           binding.tvErrorMessage.text = it.description
         }
        }
      }
    }

    // Card and net banking differ only in the mode they send. On success the order info is passed
    // as Serializable along with the coupon, and this screen closes. A failed response leaves the
    // screen as it is.
    binding.rlCardPayment.onOneClick {
      binding.tvErrorMessage.visible()
      if (amount.isNullOrEmpty()){

      }else {
        paymentViewModel.createPayment(amount.toString(),couponCode,false,PAYMENT_MODE.CARD.name,packageId,false, null, null , null){
          if (it.success == true){
            launchActivity<CashFreePaymentPortrait>(REQUESTCODE_PAYMENT){
              putExtra("TOKEN_DATA",it.info as Serializable)
              putExtra("CouponCode",couponCode)
            }
            finish()
          }
        }
      }
    }

    binding.rlNetBanking.onOneClick {
      binding.tvErrorMessage.visible()
      if (amount.isNullOrEmpty()){

      }else {
        paymentViewModel.createPayment(amount.toString(),couponCode,false,PAYMENT_MODE.NET_BANKING.name,packageId,false,  null,null, null){
          if (it.success == true){
            launchActivity<CashFreePaymentPortrait>(REQUESTCODE_PAYMENT){
              putExtra("TOKEN_DATA",it.info as Serializable)
              putExtra("CouponCode",couponCode)
            }
            finish()
          }
        }
      }
    }

  }



  /**
   * Tapping an app creates a UPI order and then looks up that app's deep link in info.pspUri. The
   * key is the lowercased app name plus "Uri", so an app named "Abc" is looked up under "abcUri".
   */
  override fun onItemClicked(item: UPIAppInfo) {
    if (amount.isNullOrEmpty()) {

    } else {
     paymentViewModel.createPayment(amount.toString(),
        couponCode,
        false,
        PAYMENT_MODE.UPI.name,
        packageId,
        false,
        null,
        null, null
      ){
        if (it.success == true ) {

          try {
             // An empty link means the app cannot be used. In that case the list is rebuilt from
             // the server's keys instead of launching anything.
             if (it.info.pspUri.getValue(item.appName.lowercase() + "Uri").isEmpty()) { // Checking If No Uri Get
              val filteredAppList = arrayListOf<UPIAppInfo>()
              showToast(this,"This App is Not in Your Phone")
              it.info.pspUri.entries.forEach {
                // Each key minus its "Uri" suffix is matched against the lowercased names already
                // listed, which keeps their package names. Unmatched keys get a generic package,
                // with the stripped key used as the name.
                val upi = upiApps.firstOrNull { item -> item.appName.lowercase() == it.key.removeSuffix("Uri") }
                if (upi != null) {
                  filteredAppList.add(upi)
                } else {
                  filteredAppList.add(UPIAppInfo("in.org.npci.upiapp",it.key.removeSuffix("Uri")))
                }
              }
              upiApps.clear()
              upiApps.addAll(filteredAppList)
              adapter.notifyDataSetChanged()
            } else {
               val intent = Intent(Intent.ACTION_VIEW)
               intent.data = Uri.parse(it.info.pspUri.getValue(item.appName.lowercase() + "Uri"))
               intent.putExtra("orderId",it.info.orderId)
               // The order id is kept in the field so the result callback still has it when the
               // UPI app's answer does not carry it.
               orderId = it.info.orderId
               startForResultLauncher.launch(intent)
             }

          }
          catch (e :Exception){

            // getValue throws when the key is absent, so an app the server did not name ends up
            // here. This rebuilds the list from the server's keys just as the empty-link branch
            // does.
            val filteredAppList = arrayListOf<UPIAppInfo>()
            showToast(this,"This App is Not in Your Phone")
            it.info.pspUri.entries.forEach {
              val upi = upiApps.filter { item -> item.appName.lowercase() == it.key.removeSuffix("Uri") }.firstOrNull()
              if (upi != null) {
                filteredAppList.add(upi)
              } else {
                filteredAppList.add(UPIAppInfo("in.org.npci.upiapp",it.key.removeSuffix("Uri")))
              }
            }
            upiApps.clear()
            upiApps.addAll(filteredAppList)
            adapter.notifyDataSetChanged()
          }

        }
      }
    }
  }

}
