/*
 * Shows the signed-in user's profile and lets them edit the avatar, nickname, sex and birthday.
 * initView registers a camera launcher and a photo-picker launcher. Both lead to the same steps:
 * compress with LubanHelper, preview with Glide, then upload through uploadImage. Text edits and
 * picker choices go through changeUserInfo, which observes a LiveData from the view model.
 * Permission requests use codes 10000 (files) and 10001 (camera), and onRequestPermissionsResult
 * resumes the blocked action. outputImage is shared state: openCamera sets it before launching,
 * and the camera callback reads it.
 */
package com.obnorel.app.user.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.ActivityUserinfoBinding
import com.obnorel.app.helper.LubanHelper
import com.obnorel.app.helper.OptionPickerHelper
import com.obnorel.app.imp.OnCompressListenerImp
import com.obnorel.app.route.AcRoute
import com.obnorel.app.user.bean.LoginBean
import com.obnorel.app.user.model.UserModel
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.app.utils.SelectPhotoContract
import com.obnorel.app.utils.UriTool
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.Utils.EmojiInputFilter
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.SpecialCharacterFilter
import com.obnorel.dependencies.Utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat

class UserInfoActivity : BaseActivity<ActivityUserinfoBinding, UserNetModel>() {

    /**
     * Held in fields so their own click handlers can dismiss them.
     */
    private var mEditNameDialog : Dialog?=null
    private var mHeadImageDialog : Dialog?=null

    //拍照回调
    private var outputImage : File?=null
    /**
     * TakePicture writes the photo to the Uri passed to launch and reports only a Boolean, so the
     * result file must be tracked separately in outputImage.
     */
    private var openCameraLauncher :ActivityResultLauncher<Uri>?=null

    //获取文件内容回调
    private var selectPhotoLauncher :ActivityResultLauncher<Unit>?=null

    private var photoUri : Uri?=null

    /**
     * Index 0 is "男" and index 1 is "女". Adding one to the picker index gives the sex code that
     * setUserInfoView maps back: 1 or 2.
     */
    var sexData  = arrayListOf("男","女")

    private val picKerHelper : OptionPickerHelper by lazy {
        OptionPickerHelper()
    }

    //读取图片权限
    private val filePermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    //照相 权限
    private val cameraPermission = arrayOf(
        Manifest.permission.CAMERA
    )

    override fun initTitle() {
        super.initTitle()


    }

    override fun initView() {
        super.initView()
        // The Activity Result API requires launchers to be registered before the activity is
        // started, not at click time.
        openCameraLauncher=registerForActivityResult(ActivityResultContracts.TakePicture()){
            if(it)
            {
                //拍照成功
                var urlBM = Uri.fromFile(outputImage)
                LubanHelper.compress(this,urlBM,object : OnCompressListenerImp(){
                    override fun onSuccess(file: File?) {
                        Glide.with(this@UserInfoActivity)
                            .load(file?.absolutePath)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.icon_login_head)
                            .into(mBindView.imageHeader)

                        //上传头像
                        uploadImage(file!!.absolutePath)


                    }

                })
            }else{
                // Reached when the camera returns false, for example when the user backs out
                // without taking a photo.
                ToastUtils.showShort("选择图片异常,请更换图片重新尝试！")
            }

        }

        selectPhotoLauncher=registerForActivityResult(SelectPhotoContract())
        {
            try {
                // The picker result is turned into a path and then a file path. A failure in
                // either step, or in starting compression, falls into the catch below.
                val path=UriTool.parsePath(this, it)
                val filePathByUri = UriTool.getFilePathByUri(this,path)

                LubanHelper.compress(this,filePathByUri,object : OnCompressListenerImp(){
                    override fun onSuccess(file: File?) {
                        Glide.with(this@UserInfoActivity)
                            .load(file?.absolutePath)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.icon_login_head)
                            .into(mBindView.imageHeader)

                        //上传头像
                        uploadImage(file!!.absolutePath)


                    }

                })

            }catch (e : Exception)
            {

                Loger.e("123","图片解析异常,"+e.message)
                ToastUtils.showShort("图片解析异常,请稍后重试！")
            }
        }

        // Requires a cached user; the views are filled from the cache before any refreshed data
        // arrives through the observers below.
        val user=AppCache.user!!

        setUserInfoView(user)

        mBindView.layoutHead.setOnClickListener {
            AcRoute.routeUserHeadImgActivity(this)
        }
        // 点击头像：拍照或从相册选择
        mBindView.imageHeader.setOnClickListener {
            showSelectImageDialog()
        }

        mBindView.layoutNickname.setOnClickListener {
            //编辑昵称弹窗
            editNickName()



        }

        mBindView.layoutPhone.setOnClickListener {
        }


        mBindView.layoutSex.setOnClickListener {
            //选择性别
            picKerHelper.initOptionPicker(this,"选择性别",object : OptionPickerHelper.listenerAdapter(){
                override fun select(options1: Int) {
                    mBindView.textSex.setText(sexData[options1])
                    // For example, choosing "女" (index 1) sends sex = 2. All other fields keep
                    // their defaults.
                    changeUserInfo(sex = options1+1)
                }

            })?.run {
                setPicker(sexData)
                show()
            }


        }

        mBindView.layoutBirthday.setOnClickListener {
            //选择生日
            picKerHelper.initTimePicker(this){date, v ->
                var dateFormat=SimpleDateFormat("yyyy-MM-dd")
                // The same "yyyy-MM-dd" string is both shown and sent as birthDay.
                var format = dateFormat.format(date)
                mBindView.textBirthday.setText(format)
                changeUserInfo(birthDay = format)
            }?.show()

        }

        mBindView.layoutMember.setOnClickListener {
        }
        mBindView.layoutMediaPerson.setOnClickListener {
            AcRoute.routeLinkActivity(this,AppCache.config?.webUrl+"/media-apply.html")
        }

        // Re-renders whenever the view model publishes user data after an edit.
        mViewModel.userLiveData.observe(this,androidx.lifecycle.Observer { //修改资料成功后采取请求用户信息
            setUserInfoView(it)
        })

    }

    override fun initNet() {
        super.initNet()
        // Also re-renders from the shared UserModel LiveData, so updates published elsewhere reach
        // this screen.
        UserModel.userLiveData.observe(this,androidx.lifecycle.Observer {
            setUserInfoView(it)
        })
    }

    private fun setUserInfoView(it :LoginBean)
    {
        mBindView.textNickname.setText(it.nickName)


        Glide.with(this)
            .load(it.faceUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.icon_login_head)
            .into(mBindView.imageHeader)
        mBindView.textPhone.setText(it.mobile)
        // Codes other than 1 and 2 set the text to null, which blanks the field.
        mBindView.textSex.setText(
            when(it.sex){
                1->{
                    "男"
                }2->{
                "女"
            }
                else ->{
                    null
                }
            }
        )
        // Empty birthdays and values containing "0000" are skipped, leaving the previous text in
        // place.
        if(!TextUtils.isEmpty(it.birthday)&&!it.birthday.contains("0000"))
        {
            mBindView.textBirthday.setText(it.birthday)
        }
    }



    private fun editNickName()
    {
        // The dialog cannot be cancelled by touching outside it, so only the two buttons close it.
        // Its width is 80% of the screen, e.g. 1080 px gives 864 px.
        mEditNameDialog= DialogHelper().init(this,R.style.DialogTheme)
            .setCancelable(false)
            .setLayout(R.layout.dialog_edit_nickname, DisplayUtil.getScreenWidth(this)*8/10,0)
            .setGravity(Gravity.CENTER)
            .setView {
                val editComment=it.findViewById<EditText>(R.id.edit_comment)

                // Input is capped at 8 characters and also passed through the emoji and
                // special-character filters.
                editComment.filters= arrayOf<InputFilter>(InputFilter.LengthFilter(8), EmojiInputFilter(), SpecialCharacterFilter())

            }
            .setViewClick {
                    v: View, i: Int ->
                when(i){

                    R.id.text_cancel->{
                        mEditNameDialog?.dismiss()
                    }
                    R.id.text_confirm->{
                        mEditNameDialog?.dismiss()

                        // The dialog is dismissed first. The trimmed text is then sent as the new
                        // nickname.
                        changeUserInfo(nickName = v.findViewById<EditText>(R.id.edit_comment).text.toString().trim())
                    }
                }
            }
        mEditNameDialog?.show()
    }

    /**
     * Callers pass only the field they change. The others stay at "" or 0. Note that birthDay is
     * passed to the view model before address, which differs from this parameter order. Each call
     * adds a new observer to the returned LiveData. The status dialog is dismissed on success or
     * failure.
     */
    private fun changeUserInfo(
        nickName : String = "",
        sex : Int = 0,
        address: String = "",
        faceUrl:String ="",
        newPwdMD5: String ="",
        birthDay:String=""
    ) {
        showStatusDialog("正在提交")
        var data = mViewModel.changeUserInfo(nickName, sex, birthDay, address, faceUrl, newPwdMD5)
        data.observe(this, androidx.lifecycle.Observer {

            if(it.success)
            {
                ToastUtils.showShort("提交成功!")



            }else{
                ToastUtils.showShort(it.msg)
            }
            dismissStatusDialog()
        })
    }


    private fun showSelectImageDialog()
    {
        // The dialog slides in from the bottom. Each option checks permissions and closes the
        // dialog whether or not it could start right away.
        mHeadImageDialog=DialogHelper().init(this,R.style.DialogTheme)
            .setLayout(R.layout.dialog_set_headimage, WindowManager.LayoutParams.MATCH_PARENT,getForceGray())
            .setView {
                val layoutCamera=it.findViewById<View>(R.id.layout_camera)
                layoutCamera.setOnClickListener {
                        v->
                    if(checkPermissions(this,cameraPermission))
                    {
                        openCamera()


                    }else{
                        // Without the permission, the camera opens later from
                        // onRequestPermissionsResult under code 10001.
                        ActivityCompat.requestPermissions(this,cameraPermission,10001)
                    }

                    mHeadImageDialog?.dismiss()
                }

                it.findViewById<View>(R.id.layout_file).setOnClickListener {
                        v->
                    if(checkPermissions(this,filePermission))
                    {
                        selectPhotoLauncher?.launch(Unit)


                    }else{
                        // Code 10000 makes onRequestPermissionsResult launch the photo picker once
                        // both storage permissions are granted.
                        ActivityCompat.requestPermissions(this,filePermission,10000)
                    }

                    mHeadImageDialog?.dismiss()
                }

            }
            .setGravity(Gravity.BOTTOM)
            .setAnimations(true)
            .show()

    }

    /**
     * Returns false at the first denied permission. An empty array returns true.
     */
    fun checkPermissions(context: Context, array: Array<String>): Boolean {
        for (permission in array) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, permission)) {
                return false
            }
        }

        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If any result is not granted, the code logs which request was refused and returns
        // without launching anything.
        for (i in grantResults) {
            if (PackageManager.PERMISSION_GRANTED != i) {

                when(requestCode){
                    10000->{
                        Loger.e("123","-------------用户拒绝文件权限")
                    }
                    10001->{
                        Loger.e("123","-------------用户拒绝相机权限")
                    }
                }

                return

            }
        }

        // Every result was granted, so the action that was blocked for this request code is
        // resumed.
        when(requestCode){
            10000->{
                selectPhotoLauncher?.launch(Unit)

                //成功
            }
            10001->{
                //成功
                openCamera()
            }
        }


    }

    private fun openCamera()
    {

        // A timestamped name in the external cache dir gives each shot a new file. Any file with
        // that name is deleted and an empty one is created for the camera to fill.
        outputImage=File(externalCacheDir,"IMG_"+System.currentTimeMillis()+".jpg")
        if(outputImage!!.exists())
        {
            outputImage?.delete()
        }
        outputImage?.createNewFile()


        if(Build.VERSION.SDK_INT>=24)
        {
            photoUri= FileProvider.getUriForFile(this,"com.obnorel.app.cameraProvider",outputImage!!)
        }else{
            photoUri= Uri.fromFile(outputImage)
        }

        openCameraLauncher?.launch(photoUri)
    }

    fun uploadImage(path: String) {


        // Every value emitted by the upload LiveData shows the success toast and posts
        // AppEvent.Login on the default EventBus.
        var data = mViewModel.uploadHeadImage(path)
        data.observe(this, Observer {
            ToastUtils.showShort("头像提交成功！")
            EventBus.getDefault().post(AppEvent.Login())
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_userinfo
    }

    override fun setTitleText(): String {
        return "我的信息"
    }
}
