/*
 * Edits an existing goods record passed in through the launching intent and sends the changed
 * record back to the server. onCreate runs init, initView, bindData and setListener in that order,
 * because bindData needs both the parcelled record and the views already found. The selection
 * dialogs and the category screen store the chosen ids in fields, which checkData validates and
 * buildGoodsModelParam turns into JSON. A new picture goes from the album or camera through UCrop
 * into newBitmap, which the save request sends as Base64. A successful save posts a
 * GoodsEditMessage on EventBus.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.veldalor.wms.R;
import com.veldalor.wms.Picasso.PicassoCornerTransform;
import com.veldalor.wms.bean.GoodsDetailsInfo;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.event.GoodsEditMessage;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.BitmapUtils;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.FileProviderUtils;
import com.veldalor.wms.utils.FileUtils;
import com.veldalor.wms.utils.GetImgPath;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.GoodsSpecDialog;
import com.veldalor.wms.view.GoodsUnitDialog;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.ProviderListDialog;
import com.veldalor.wms.view.SelectImgDialog;
import com.veldalor.wms.view.ShelfLifeUnitDialog;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class GoodsEditActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Serves both as the maximum crop size in toCropPhoto and as the width passed to
     * BitmapUtils.bitmapToString when saving.
     */
    private static final int REQUEST_IMG_WIDTH = 400; // 400像素
    private static final int GET_IMG_FROM_ALBUM = 1; //从相册获取图片REQUEST_CODE;
    private static final int TAKE_PHOTO = 2; //拍照REQUEST_CODE;
    private static final String PHOTO_NAME = "photo.jpg";//拍照后保存图片文件名;
    private static final String CROP_PHOTO_NAME = "crop_photo.jpg";//裁剪后保存图片文件名;
    /**
     * Request code for the category screen; onActivityResult handles it even when the result is
     * not RESULT_OK.
     */
    private static final int GET_TYPE = 4;

    ImageView back;
    EditText goodsName;
    TextView provider;
    TextView goodsType;
    TextView goodsUnit;
    EditText shelfLifeEt;
    TextView shelfLifeUnitTv;
    TextView goodsSpecTv;
    ImageView goodsImg;
    TextView updata;

    GoodsDetailsInfo data;
    /**
     * These hold ids, not label text; bindData seeds them from the record and the dialog callbacks
     * replace them, and they are what the save request sends.
     */
    String goodsTypeId, goodsUnitId, providerId, goodsSpec;
    /**
     * bindData overwrites this with the record's PERIODUNIT, so the default only stands until
     * then.
     */
    String shelfLifeUnit = "2";//保质期单位id, 默认为2;

    private LoadingDialog loadingDialog;

    /**
     * Fixed path, so each new photo overwrites the previous one; the camera writes here and the
     * TAKE_PHOTO result reads it back.
     */
    private File photoFile;//拍照后图片文件;
    /**
     * Stays null until a crop result is decoded; while null, the save sends an empty Base64 value
     * and no new picture.
     */
    private Bitmap newBitmap;//裁剪后的图片;
    /**
     * The picture dialog opens only when all three of these are held.
     */
    String[] perms = {
            Manifest.permission.READ_EXTERNAL_STORAGE, // 读权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写权限
            Manifest.permission.CAMERA};//相机

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_edit);
        setStatusBarHeight();

        // init must come first because bindData reads the record it loads and setListener needs
        // the views from initView.
        init();
        initView();
        bindData();
        setListener();
    }

    private void init() {
        // bindData and buildGoodsModelParam read result index 0 without checks, so a missing extra
        // or an empty result list throws.
        data = getIntent().getParcelableExtra("Data");

        // Created before any camera launch, so takePhoto and the TAKE_PHOTO result both use the
        // same file.
        photoFile = new File(FileUtils.getImgDir(context), PHOTO_NAME);

        loadingDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.iv_back);
        goodsName = (EditText) findViewById(R.id.tv_goods_name);
        provider = (TextView) findViewById(R.id.tv_provider);
        goodsType = (TextView) findViewById(R.id.tv_goods_type);
        goodsUnit = (TextView) findViewById(R.id.tv_goods_unit);
        shelfLifeEt = (EditText) findViewById(R.id.tv_goods_limit_date);
        shelfLifeUnitTv = (TextView) findViewById(R.id.tv_quality_time_unit);
        goodsSpecTv = (TextView) findViewById(R.id.tv_goods_spec);
        goodsImg = (ImageView) findViewById(R.id.iv_goods_pic);
        updata = (TextView) findViewById(R.id.tv_save);
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A tap goes through the permission check first and reaches the picture dialog only when
        // permissions are held.
        goodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });

        // 供应商列表
        provider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProviderDialog();
            }
        });

        //商品分类
        goodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsTypeActivity.class);
                // The chosen category comes back through the GET_TYPE case of onActivityResult.
                startActivityForResult(intent, GET_TYPE);
            }
        });

        // 商品单位
        goodsUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsUnitDialog dialog = new GoodsUnitDialog(context, R.style.dialog);
                dialog.setOnSelectUnitListener(new GoodsUnitDialog.OnSelectUnitListener() {
                    @Override
                    public void onSelectUnit(String s, String id) {
                        // Only the id is sent on save; the text is for display.
                        goodsUnitId = id;
                        goodsUnit.setText(s);
                    }
                });
                dialog.show();
            }
        });

        // 保质期单位
        shelfLifeUnitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShelfLifeUnitDialog();
            }
        });

        // 商品规格
        goodsSpecTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsSpecDialog dialog = new GoodsSpecDialog.Builder(context).build();
                dialog.setOnOkListener(new GoodsSpecDialog.OnOkListener() {
                    @Override
                    public void onOk(String s) {
                        goodsSpec = s;
                        goodsSpecTv.setText(s);
                    }
                });
                dialog.show();
            }
        });

        // 保存
        updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updataGoodsInfo();
            }
        });
    }

    // 绑定数据
    private void bindData() {
        // Copying the record's ids up front means fields the user leaves untouched still pass
        // checkData and are sent back unchanged.
        goodsTypeId = data.getResult().get(0).getGOODS_TYPE_ID();
        goodsUnitId = data.getResult().get(0).getUNIT();
        goodsSpec = data.getResult().get(0).getSPECIFICATION();
        providerId = data.getResult().get(0).getPROVIDER_ID();
        shelfLifeUnit = data.getResult().get(0).getPERIODUNIT();

        goodsName.setText(data.getResult().get(0).getGOODS_NAME());
        goodsSpecTv.setText(data.getResult().get(0).getSPECIFICATION());
        goodsType.setText(data.getResult().get(0).getGOODS_TYPE_NAME());
        // Concatenating with an empty string turns the stored period into text for the edit box.
        shelfLifeEt.setText(data.getResult().get(0).getPERIOD() + "");
        // The label is replaced only when the record has a unit name; otherwise the layout's text
        // stays.
        if (!TextUtils.isEmpty(data.getResult().get(0).getBZQ_NAME())) {
            shelfLifeUnitTv.setText(data.getResult().get(0).getBZQ_NAME());
        }
        provider.setText(data.getResult().get(0).getPROVIDER_NAME());
        goodsUnit.setText(data.getResult().get(0).getSPDW_NAME());
        // The stored image path is joined to NetworkApi.IMG_BASE_URL and drawn as a 100dp square
        // with rounded corners; with no path, the failure drawable is shown.
        if (!TextUtils.isEmpty(data.getResult().get(0).getIMG())) {
            Picasso.with(context).
                    load(NetworkApi.IMG_BASE_URL + data.getResult().get(0).getIMG()).
                    placeholder(R.drawable.pic_loading_holder).
                    error(R.drawable.pic_loading_failed).
                    transform(new PicassoCornerTransform()).
                    resize(DensityUtils.dip2px(context, 100),
                            DensityUtils.dip2px(context, 100)
                    ).
                    into(goodsImg);//显示图片
        } else {
            Picasso.with(context).load(R.drawable.pic_loading_failed).into(goodsImg);
        }
    }


    /**
     * 保质期单位
     */
    private void showShelfLifeUnitDialog() {
        ShelfLifeUnitDialog dialog = new ShelfLifeUnitDialog.Builder(context).build();
        dialog.setOnSelectShelfLifeUnitListener(new ShelfLifeUnitDialog.OnSelectShelfLifeUnitListener() {
            @Override
            public void onSelectShelfLifeUnit(String s, String id) {
                shelfLifeUnitTv.setText(s);
                shelfLifeUnit = id;
            }
        });
        dialog.show();
    }

    /**
     * 供应商对话框
     */
    private void showProviderDialog() {
        ProviderListDialog dialog = new ProviderListDialog.Builder(context).build();
        dialog.setOnSelectProviderListener(new ProviderListDialog.OnSelectProviderListener() {
            @Override
            public void onSelectProvider(String name , String id) {
                providerId = id;
                provider.setText(name);
            }
        });
        dialog.show();
    }

    /**
     * 通知服务器, 更改商品信息
     */
    private void updataGoodsInfo() {
        // Trimming makes a name of only spaces count as empty in checkData.
        String goodsNameStr = goodsName.getText().toString().trim();
        String goodsLifeStr = shelfLifeEt.getText().toString().trim();

        if (!checkData(goodsNameStr, goodsLifeStr)) {
            return;
        }

        // The dialog is shown only after validation passes, and both result callbacks dismiss it.
        loadingDialog.show("正在提交...");

        String base64 = "";
        if (newBitmap != null) {
            base64 = BitmapUtils.bitmapToString(newBitmap, REQUEST_IMG_WIDTH);//处理图片
        }
        // Only strGoodsInfo and Base64 depend on the form; the list parameters and type are fixed
        // values.
        Map<String, String> params = new ParamsBuilder()
                .add("strGoodsInfo", buildGoodsModelParam(goodsNameStr, goodsLifeStr))
                .add("strListMeasureModel", "[]")
                .add("strListProviderModel", "[]")
                .add("strListSKUModel", "[]")
                .add("Base64", base64)
                .add("type", "1")
                .build();

        // The request runs on an IO thread and its callbacks run on the main thread, where the
        // toasts and the loading dialog are handled.
        compositeDisposable.add(MyRetrofit.getWMSApiService()
                .getGoodsDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodsDetailsInfo>() {
                    @Override
                    public void accept(GoodsDetailsInfo goodsDetailsInfo) throws Exception {
                        // Only the exact message "OK" counts as success; any other message is
                        // shown to the user as received.
                        if (goodsDetailsInfo.getMsg().equals("OK")) {
                            Toast.makeText(context, "商品修改成功", Toast.LENGTH_SHORT).show();
                            //发送商品信息已修改的消息
                            EventBus.getDefault().post(new GoodsEditMessage("商品信息被修改了!"));
                        } else {
                            Toast.makeText(context, goodsDetailsInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * 检查数据是否填写完整
     *
     * @param s 商品名称
     * @param s1 保质期
     * @return boolean
     */
    private boolean checkData(String s, String s1) {
        // Checks run in this order and stop at the first failure. For example, an empty name with
        // no provider shows only the name message.
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(context, "请输入商品名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(providerId)) {
            Toast.makeText(context, "请选择供货商", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(s1)) {
            Toast.makeText(context, "请输入保质期", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isFloat(s1)) {
            Toast.makeText(context, "保质期格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(goodsUnitId)) {
            Toast.makeText(context, "请选择商品单位", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(goodsTypeId)) {
            Toast.makeText(context, "请选择商品分类", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns whether the text parses as a float. Float.parseFloat also accepts "NaN" and
     * "Infinity", so those pass as well.
     */
    private boolean isFloat(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * 构建修改商品信息的参数
     * @param goodsName 商品名称
     * @param shelfLifeStr 保质期
     * @return string
     */
    private String buildGoodsModelParam(String goodsName, String shelfLifeStr) {
        // A new Result is built instead of editing the received one, so only the fields set below
        // carry values.
        GoodsDetailsInfo.Result info = new GoodsDetailsInfo.Result();
        info.setGOODS_ID(data.getResult().get(0).getGOODS_ID());
        info.setBARCODE(data.getResult().get(0).getGOODS_ID());//商品编号和商品条码一样
        info.setGOODS_NAME(goodsName);
        info.setPROVIDER_ID(providerId);
        info.setGOODS_TYPE_ID(goodsTypeId);
        info.setUNIT(goodsUnitId);
        // Precondition: shelfLifeStr parses as a float, e.g. "12" becomes 12.0; checkData ensures
        // this.
        info.setPERIOD(Float.parseFloat(shelfLifeStr));
        info.setPERIODUNIT(shelfLifeUnit);
        info.setSPECIFICATION(goodsSpec);
        // Store, group, agent and supplier ids come from SPUtils and fall back to empty strings
        // when no value is stored.
        info.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        info.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        info.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        info.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));

        // A default Gson leaves null fields out, so a null goodsSpec, for example, is omitted from
        // the JSON.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(info);
    }

    /**
     * 选择图片对话框
     */
    private void selectImg() {
        SelectImgDialog dialog = new SelectImgDialog.Builder(context).build();
        dialog.setOnSelectedListener(new SelectImgDialog.OnSelectedListener() {
            @Override
            public void onSelectFromAlbum() {

                // The picker returns a URI that the GET_IMG_FROM_ALBUM case turns into a file path
                // before cropping.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, GET_IMG_FROM_ALBUM);

            }

            @Override
            public void onSelectTakePhoto() {
                takePhoto();
            }
        });
        dialog.show();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.com.veldalor.wms.fileprovider", photoFile);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        // With EXTRA_OUTPUT set, the camera writes the image to photoFile, so the TAKE_PHOTO case
        // reads the file and not the result intent.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePhotoIntent, TAKE_PHOTO);
    }

    /**
     * 跳到图片裁切;
     *
     * @param uri uri
     */
    private void toCropPhoto(Uri uri) {
        // Fixed output file, overwritten by each crop; the crop is square and at most 400 by 400
        // pixels.
        File cropPhotoFile = new File(FileUtils.getImgDir(context), CROP_PHOTO_NAME);
        // UCrop reports back to this activity with UCrop.REQUEST_CROP, which onActivityResult
        // decodes.
        UCrop.of(uri, Uri.fromFile(cropPhotoFile)).withAspectRatio(1, 1).withMaxResultSize(REQUEST_IMG_WIDTH, REQUEST_IMG_WIDTH).start(this);
    }


    /**
     * 使用图片路径获取图片, 并以圆角显示
     *
     * @param picPath 图片路径
     */
    private void getBitmap(String picPath) {
        // The unrounded bitmap is kept for upload; only the rounded copy is shown in the view.
        newBitmap = BitmapFactory.decodeFile(picPath);
        Bitmap roundedBitmap = BitmapUtils.createRoundedRectangle(newBitmap);
        goodsImg.setImageBitmap(roundedBitmap);//显示图片
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results with request code 0 are dropped before any other handling.
        if (requestCode == 0) {
            return;
        }

        // GET_TYPE passes this test even when cancelled, so backing out of the category screen
        // does not show the picture failure toast. Any other non-OK result shows it.
        if (resultCode == RESULT_OK || requestCode == GET_TYPE) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case GET_IMG_FROM_ALBUM://从相册获取图片
                        // The album may return no intent or no URI, in which case nothing happens.
                        if (data != null && data.getData() != null) {
                            Uri uri = data.getData();
                            // The URI is turned into a file path, and the file must exist before
                            // cropping; otherwise a toast reports that the image could not be
                            // read.
                            String imgPath = GetImgPath.getPath(context, uri);
                            File imgFile = new File(imgPath);
                            if (imgFile.exists()) {
                                toCropPhoto(Uri.fromFile(imgFile));
                            } else {
                                Toast.makeText(context, "无法获取图片", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    case TAKE_PHOTO://拍照获得图片
                        // Converts photoFile to a URI through FileProviderUtils before passing it
                        // to the cropper.
                        toCropPhoto(FileProviderUtils.getUri(context, photoFile));
                        break;
                    case UCrop.REQUEST_CROP://裁剪后的图片回调
                        // UCrop puts the cropped file's URI in the result intent; getBitmap
                        // decodes it into newBitmap.
                        Uri resultUri = UCrop.getOutput(data);
                        String cropImgPath = GetImgPath.getPath(context, resultUri);
                        getBitmap(cropImgPath);
                        break;
                    case GET_TYPE://返回商品分类
                        // The category screen returns its choice in the TypeId and TypeName
                        // extras.
                        goodsTypeId = data.getStringExtra("TypeId");
                        goodsType.setText(data.getStringExtra("TypeName"));
                        break;
                }
            }
        } else {
            Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 检查是否有吗, 读写 和相机权限
     */
    private void checkPermission() {
        // If every permission is already held, the dialog opens at once; otherwise a request with
        // a rationale and code 1000 is made, and the dialog opens from onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            selectImg();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1000, perms)
                    .setRationale("上传图片需要读写内存卡和拍照权限")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .setTheme(R.style.per_dialog)
                    .build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code is not checked; the image dialog opens once every permission is granted.
        if (EasyPermissions.hasPermissions(this, this.perms)) {
            selectImg();//获取权限成功，去获取图片
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings hint; an ordinary denial is silent and the
        // user can tap the image again to be asked.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(context, "上传图片需要读取内存卡和拍照权限，请到手机相关设置中开启相关权限", Toast.LENGTH_SHORT).show();
        }
    }
}
