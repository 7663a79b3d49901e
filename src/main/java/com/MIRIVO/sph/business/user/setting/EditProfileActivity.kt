/*
 * Shows the signed-in user's avatar, nickname, id and phone, and lets the user replace the avatar
 * from the gallery or the camera, followed by a square crop. loadData reads AppPrefs.userInfo on
 * every onResume. The avatar row opens a reusable two-button dialog, and its button clicks come
 * back through onClick. The gallery result and the camera result both set imageUri and then call
 * cropImage. The crop result goes to handleAvatarResult, which redraws the avatar from AppPrefs.
 */
package com.MIRIVO.sph.business.user.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.cache.store.CacheHolder
import com.MIRIVO.sph.business.spseller.SellerTagViewModel
import com.MIRIVO.sph.databinding.EditProfileActivityBinding
import com.MIRIVO.sph.ui.EditNickNameAct
import com.MIRIVO.sph.widget.crop.ImageCropper
import com.MIRIVO.sph.widget.dialog.DoubleItemDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.elravia.base.ext.getStringById
import com.elravia.base.util.AppPrefs
import com.elravia.base.view.activity2.BaseActivity
import com.elravia.sp.R
import com.garrolia.basekit.utils.FileUtils
import com.garrolia.basekit.utils.permission.PermissionResultCallback
import com.garrolia.basekit.utils.permission.PermissionUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/startApp/editProfilePage")
class EditProfileActivity : BaseActivity<EditProfileActivityBinding, SellerTagViewModel>(), View.OnClickListener{



    /**
     * Compared in onActivityResult to tell the camera result apart from ImageCropper's pick and
     * crop codes.
     */
    private val cameraRequestCode = 291
    /**
     * Set just before the camera starts. If it is null when the result arrives, the copy stored
     * under "camerafilename" in CacheHolder is used instead.
     */
    private var cameraFileName: String? = null
    /**
     * Created on the first avatar click and reused after that.
     */
    private var avatarDialog: DoubleItemDialog? = null
    private var imageUri: Uri? = null
    override fun initView() {
        setTitle("账号安全")
        binding.avatarItem.setItemName("头像")
        binding.nickNameItem.setItemName("昵称")
        binding.userIdItem.setItemName("用户Id")
        // The id and phone rows get no click listener, so their arrow is hidden.
        binding.userIdItem.hideRightImage()
        binding.userPhoneItem.setItemName("注册手机号")
        binding.userPhoneItem.hideRightImage()
    }

    override fun loadData() {
        // When userInfo is null, nothing is filled and the avatar and nickname rows get no
        // listeners, so they do not respond.
        val userInfoBean = AppPrefs.userInfo
        if (userInfoBean != null) {
            if (userInfoBean.avatar.isNullOrBlank()) {
                binding.avatarItem.setRightContentImageRes(R.drawable.user_head_default)
            } else {
                binding.avatarItem.setRightContentImageUrl(userInfoBean.avatar)
            }
            binding.avatarItem.setOnClickListener(this)
            binding.nickNameItem.setRightText(userInfoBean.userName)
            binding.nickNameItem.setOnClickListener(this)
            // A blank traceId leaves the id row with whatever text it already had.
            if (!userInfoBean.traceId.isNullOrBlank()) {
                binding.userIdItem.setRightText(userInfoBean.traceId)
            }
            binding.userPhoneItem.setRightText(userInfoBean.mobile)
        }
    }

    override fun observeData() {
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A pick without data leaves imageUri null, and that null is still passed to the cropper.
        if (requestCode == ImageCropper.REQUEST_PICK && resultCode == RESULT_OK) {
            imageUri = data?.data
            cropImage()
        } else if (requestCode == ImageCropper.REQUEST_CROP) {
            handleAvatarResult(resultCode, data)
        } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // The camera returns no uri here, so the file is rebuilt from the cache path and the
            // saved name.
            val externalCachePath = FileUtils.getExternalCachePath()
            if (externalCachePath == null) {
                Toast.makeText(applicationContext, resources.getString(R.string.no_sd_card), Toast.LENGTH_SHORT).show()
                return
            }
            val file = File(externalCachePath, cameraFileName
                    ?: CacheHolder.readString("camerafilename"))
            imageUri = Uri.fromFile(file)

            cropImage()
        }
    }
    override fun onClick(view: View) {
        when(view.id) {
            R.id.avatarItem -> {
                if (avatarDialog == null) {
                    avatarDialog = DoubleItemDialog(this, R.style.Theme_LoginWarmDialog, null)
                    // Passing this routes the dialog's button clicks to the branches below.
                    avatarDialog!!.setItemClickListener(this);
                    avatarDialog!!.initAndShow();
                } else {
                    avatarDialog!!.show()
                }
            }


            R.id.dialog_double_item_bottom_btn -> {
                if (avatarDialog != null) {
                    avatarDialog?.dismiss()
                }
                ImageCropper.openGallery(this);
            }

            //打开相机的时候，需要用动态权限
            R.id.dialog_double_item_top_btn -> {
                if (avatarDialog != null) {
                    avatarDialog?.dismiss()
                }
                val mFilePath = FileUtils.getExternalCachePath()

                PermissionUtils.requestPermissions(this, object : PermissionResultCallback {
                    override fun onResult(isResult: Boolean, permissions: MutableList<String>?) {
                        if (isResult) {
                            cameraFileName = createImageFileName()
                            // Persisted so the name can still be recovered if the field is lost
                            // before the result comes back.
                            CacheHolder.writeString("camerafilename", cameraFileName)
                            val captureIntent = FileUtils.buildCameraIntent(File(mFilePath, cameraFileName));
                            // A null intent means no camera activity was found, so only a toast is
                            // shown.
                            if (captureIntent != null) {
                                this@EditProfileActivity.startActivityForResult(captureIntent, cameraRequestCode)
                            } else {
                                showToast("无法找到手机摄像头")
                            }
                        }else{
                            showToast(getStringById(R.string.camera_warning))
                        }
                    }

                },Manifest.permission.CAMERA)
            }

            R.id.nickNameItem -> {
                val intent = Intent(this, EditNickNameAct::class.java)
                startActivity(intent)
                // Returning from this screen triggers onResume, which calls loadData and shows the
                // edited nickname.
                overridePendingTransition(R.anim.activity_start_int_anim, R.anim.activity_start_out_anim)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun createImageFileName(): String {
        // This yields "img", then 14 digits (year to second), then ".jpg". The method also stores
        // the name in cameraFileName as well as returning it.
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        cameraFileName = "img" + timeStamp+".jpg"
        return cameraFileName!!
    }
    private fun handleAvatarResult(resultCode: Int, result: Intent?) {
        // The avatar shown comes from AppPrefs and not from the cropped file. The dialog is
        // dismissed only on success.
        if (resultCode == RESULT_OK) {

            var userInfoBean = AppPrefs.userInfo
            if (userInfoBean != null) {
                if (userInfoBean.avatar.isNullOrBlank()) {
                    binding.avatarItem.setRightContentImageRes(R.drawable.user_head_default)
                } else {
                    binding.avatarItem.setRightContentImageUrl(userInfoBean.avatar)
                }
            }
            if (avatarDialog != null) {
                avatarDialog!!.dismiss()
            }
        }
    }
    private fun cropImage() {
        // The millisecond stamp gives each crop its own output file in the external cache. The
        // file has no extension.
        val file = File(FileUtils.getExternalCachePath(), "sp" + System.currentTimeMillis())
        val destinationUri = Uri.fromFile(file)
        val cropper = ImageCropper.create(imageUri, destinationUri, 1)
        // Fixes the crop to a square. The result is handled in onActivityResult under
        // ImageCropper.REQUEST_CROP.
        cropper.setAspectRatio(1, 1)
        cropper.start(this)
    }
}
