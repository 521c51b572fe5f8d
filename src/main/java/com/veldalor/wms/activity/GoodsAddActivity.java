/*
 * Lets the user add a goods record to the warehouse system by filling in a form and optionally
 * attaching a square picture. A barcode scan fills the name, the code and the picture from the
 * goods library. Several fields are chosen through dialogs or a type-picker screen, and the chosen
 * ids are kept in fields. The picture comes from the camera or the album, is cropped by UCrop, and
 * is kept in the shared bitmap field. On save, checkData checks the form, buildGoodsModelParam
 * turns it into JSON, and the record is posted with the picture string; success broadcasts a
 * GoodsEditMessage and closes the screen.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import com.squareup.picasso.Target;
import com.veldalor.wms.R;
import com.veldalor.wms.bean.GoodsDetailsInfo;
import com.veldalor.wms.bean.LibGoodsInfo;
import com.veldalor.wms.event.GoodsEditMessage;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.BitmapUtils;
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
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Implements EasyPermissions.PermissionCallbacks so the permission result forwarded in
 * onRequestPermissionsResult comes back to onPermissionsGranted or onPermissionsDenied here.
 */
public class GoodsAddActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * onActivityResult switches on these request codes together with UCrop.REQUEST_CROP, so each
     * must stay distinct from the others and from that value.
     */
    private static final int TAKE_PHOTO = 2;
    private static final int GET_IMG_FROM_ALBUM = 1;
    private static final int SCAN = 3;
    private static final int GET_TYPE = 4;
    private ImageView back;
    private TextView scan, save, unit;
    private ImageView imgView;
    /**
     * A single fixed capture target, so each new photo overwrites the previous one. The TAKE_PHOTO
     * result reads this file rather than the returned intent.
     */
    private File photoFile;
    private static final String PHOTO_NAME = "photo.jpg";
    private static final String CROP_PHOTO_NAME = "crop_photo.jpg";
    /**
     * Holds the unrounded picture to upload, set either by getBitmap after a crop or by the
     * Picasso target after a scan. It is null when no picture is chosen or a library image fails
     * to load; addGoods encodes it only when it is non-null.
     */
    private Bitmap bitmap;
    /**
     * One size is used in three places: the UCrop maximum output, the Picasso resize and the size
     * passed to bitmapToString on upload.
     */
    private static final int REQUEST_IMG_WIDTH = 400;
    private EditText goodsName, goodsCode;
    private TextView provider, goodsTypeTv;
    private EditText qualityTime;
    private TextView qualityTimeUnit;
    /**
     * Sent as PERIODUNIT unless the user picks another unit in the shelf-life unit dialog, which
     * replaces it with the chosen unit id.
     */
    private String shelfLifeUnit = "2";
    private TextView goodsSpecTv;
    /**
     * providerId, goodsTypeId and goodsUnitId stay null until their dialog or screen returns a
     * choice, and checkData refuses to submit while any of them is empty.
     */
    private String providerId;
    private String goodsTypeId;
    private String goodsUnitId;
    private LoadingDialog dialog;
    private Target target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_add);
        setStatusBarHeight();
        // init must run before any click can happen, because takePhoto needs photoFile and the
        // network calls need the loading dialog. setListener must follow initView, since it
        // attaches listeners to the views that initView looks up.
        init();
        initView();
        setListener();
    }

    private void init() {
        photoFile = new File(FileUtils.getImgDir(context), PHOTO_NAME);
        dialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.iv_back);
        scan = (TextView) findViewById(R.id.tv_scan);
        imgView = (ImageView) findViewById(R.id.iv_add_img);
        goodsName = (EditText) findViewById(R.id.et_goods_name);
        goodsCode = (EditText) findViewById(R.id.et_goods_code);
        provider = (TextView) findViewById(R.id.tv_provider);
        goodsTypeTv = (TextView) findViewById(R.id.tv_goods_type);
        unit = (TextView) findViewById(R.id.tv_goods_unit);
        qualityTime = (EditText) findViewById(R.id.tv_goods_quality_time);
        qualityTimeUnit = (TextView) findViewById(R.id.tv_quality_time_unit);
        goodsSpecTv = (TextView) findViewById(R.id.tv_goods_spec);
        save = (TextView) findViewById(R.id.tv_save);
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("FLAG", CaptureActivity.FROM_GOODS_ADD);
                startActivityForResult(intent, SCAN);
            }
        });
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a picture always goes through the permission check first. selectImg
                // opens only once storage and camera access are all granted.
                checkPermission();
            }
        });
        provider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProviderDialog();
            }
        });
        goodsTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType();
            }
        });
        unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsUnit();
            }
        });
        qualityTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        goodsSpecTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGoodsSpecDialog();
            }
        });
        qualityTimeUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShelfLifeUnitDialog();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGoods();
            }
        });
    }

    /**
     * 选择保质期单位
     */
    private void showShelfLifeUnitDialog() {
        ShelfLifeUnitDialog dialog = new ShelfLifeUnitDialog.Builder(context)
                .build();
        dialog.setOnSelectShelfLifeUnitListener(new ShelfLifeUnitDialog.OnSelectShelfLifeUnitListener() {
            @Override
            public void onSelectShelfLifeUnit(String unitName, String unitId) {
                qualityTimeUnit.setText(unitName);
                shelfLifeUnit = unitId;
            }
        });
        dialog.show();
    }

    /**
     * 选择供货商Dialog
     */
    private void showProviderDialog() {
        ProviderListDialog dialog = new ProviderListDialog.Builder(context)
                .build();
        dialog.setOnSelectProviderListener(new ProviderListDialog.OnSelectProviderListener() {
            @Override
            public void onSelectProvider(String providerName, String Id) {
                providerId = Id;
                provider.setText(providerName);
            }
        });
        dialog.show();
    }

    /**
     * 选择商品类型
     */
    private void selectType() {
        Intent intent = new Intent(context, GoodsTypeActivity.class);
        startActivityForResult(intent, GET_TYPE);
    }

    /**
     * 选择图片来源的Dialog
     */
    private void selectImg() {
        SelectImgDialog dialog = new SelectImgDialog.Builder(context).build();
        dialog.setOnSelectedListener(new SelectImgDialog.OnSelectedListener() {
            @Override
            public void onSelectFromAlbum() {
                // Opens any app that returns an image; the chosen content URI comes back under
                // GET_IMG_FROM_ALBUM.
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
     * 拍照获取图片
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.com.veldalor.wms.fileprovider",
                    photoFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        // With EXTRA_OUTPUT the camera writes straight to photoFile, and the result intent may
        // carry no data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * 裁剪图片
     */
    private void toCropPhoto(Uri uri) {
        // The crop also writes to one fixed file, so each crop overwrites the last. A 1:1 ratio
        // capped at 400 by 400 pixels makes the saved picture square. UCrop delivers its result
        // under UCrop.REQUEST_CROP.
        File cropPhotoFile = new File(FileUtils.getImgDir(context), CROP_PHOTO_NAME);
        UCrop.of(uri, Uri.fromFile(cropPhotoFile))
                .withAspectRatio(1, 1)
                .withMaxResultSize(REQUEST_IMG_WIDTH, REQUEST_IMG_WIDTH)
                .start(this);
    }

    /**
     * 通过路径获取图片bitmap
     */
    private void getBitmap(String imgPath) {
        // The full decoded picture is kept in the field for upload, and only a rounded-corner copy
        // is shown in the view.
        bitmap = BitmapFactory.decodeFile(imgPath);
        Bitmap bitmap1 = BitmapUtils.createRoundedRectangle(bitmap);
        imgView.setImageBitmap(bitmap1);
    }

    /**
     * 获取商品单位名
     */
    private void getGoodsUnit() {
        GoodsUnitDialog dialog = new GoodsUnitDialog(context,
                R.style.dialog);
        dialog.setOnSelectUnitListener(new GoodsUnitDialog.OnSelectUnitListener() {
            @Override
            public void onSelectUnit(String unitName, String unitId) {
                unit.setText(unitName);
                goodsUnitId = unitId;
            }
        });
        dialog.show();
    }

    /**
     * 从商品库获取商品信息
     */
    private void getGoodsDataWithCode(final String code) {
        // The loading dialog shown here is closed on each outcome: inside the filter for a non-OK
        // message, in the success consumer, or in the error consumer.
        dialog.show();
        Map<String, String> params = new ParamsBuilder().add("goods_id", code)
                .build();
        compositeDisposable.add(MyRetrofit.getWMSApiService().getGoodsFromLib(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<LibGoodsInfo>() {
                    @Override
                    public boolean test(LibGoodsInfo libGoodsInfo) throws Exception {
                        boolean isSuccess = false;
                        if (libGoodsInfo.getMsg().equals("OK")) {
                            isSuccess = true;
                        } else {
                            Toast.makeText(context, libGoodsInfo.getMsg(), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                        return isSuccess;
                    }
                })
                .subscribe(new Consumer<LibGoodsInfo>() {
                    @Override
                    public void accept(LibGoodsInfo libGoodsInfo) throws Exception {
                        // The scanned code is written into the result before binding, so the
                        // barcode field shows exactly what was scanned.
                        libGoodsInfo.getResult().setCode(code);
                        bindData(libGoodsInfo);
                        dialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }));
    }

    private void bindData(LibGoodsInfo info) {
        // Fills the name and barcode fields at once, while the picture arrives later through the
        // Picasso target.
        goodsName.setText(info.getResult().getGname());
        goodsCode.setText(info.getResult().getCode());
        // 存入字段：Picasso 只弱引用 Target，局部变量可能在图片到达前被回收
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Keeps the loaded picture unrounded for upload, just as getBitmap does for a
                // cropped photo.
                GoodsAddActivity.this.bitmap = bitmap;
                Bitmap bitmap1 = BitmapUtils.createRoundedRectangle(bitmap);
                imgView.setImageBitmap(bitmap1);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // Clears the picture so a later save sends an empty Base64 value instead of an
                // earlier image.
                bitmap = null;
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // The image URL is the domain name and the small-picture path joined directly, and the
        // download is resized to 400 by 400 pixels.
        Picasso.with(context)
                .load(info.getResult().getDomianname() + info.getResult().getSmall_pic())
                .resize(REQUEST_IMG_WIDTH, REQUEST_IMG_WIDTH)
                .placeholder(R.drawable.pic_loading_holder)
                .error(R.drawable.pic_loading_failed)
                .into(target);
    }

    /**
     * 选择商品规格
     */
    private void showGoodsSpecDialog() {
        GoodsSpecDialog dialog = new GoodsSpecDialog.Builder(context)
                .build();
        dialog.setOnOkListener(new GoodsSpecDialog.OnOkListener() {
            @Override
            public void onOk(String name) {
                // Only the chosen name is kept. addGoods later reads the spec back from this
                // TextView's text.
                goodsSpecTv.setText(name);
            }
        });
        dialog.show();
    }

    private void addGoods() {
        // Text fields are trimmed, so input of only spaces counts as empty in checkData.
        String name = goodsName.getText().toString().trim();
        String code = goodsCode.getText().toString().trim();
        String shelfLife = qualityTime.getText().toString().trim();
        String spec = goodsSpecTv.getText().toString().trim();
        // When checkData fails it has already shown a toast for the first missing field, and
        // nothing is sent.
        if (checkData(name, code, shelfLife, spec)) {
            // With no picture the Base64 field is sent as an empty string, and the record is still
            // submitted.
            String imgPath = "";
            if (bitmap != null) {
                imgPath = BitmapUtils.bitmapToString(bitmap, REQUEST_IMG_WIDTH);
            }
            dialog.show("正在提交...");
            // Only the goods model carries data; the measure, provider and SKU lists are sent as
            // empty JSON arrays.
            Map<String, String> params = new ParamsBuilder()
                    .add("strGoodsInfo", buildGoodsModelParam(name, code, shelfLife, spec))
                    .add("strListMeasureModel", "[]")
                    .add("strListProviderModel", "[]")
                    .add("strListSKUModel", "[]")
                    .add("type", "0")
                    .add("Base64", imgPath)
                    .build();
            compositeDisposable.add(MyRetrofit.getWMSApiService().getGoodsDetails(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsDetailsInfo>() {
                        @Override
                        public void accept(GoodsDetailsInfo goodsDetailsInfo) throws Exception {
                            // On "OK" the screen posts a GoodsEditMessage on the default EventBus
                            // so its subscribers can react, then closes. Any other message is
                            // shown and the form stays open for another try. The dialog is closed
                            // in both branches.
                            if (goodsDetailsInfo.getMsg().equals("OK")) {
                                Toast.makeText(context, "新增商品成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new GoodsEditMessage("商品新增"));
                                finish();
                            } else {
                                Toast.makeText(context, goodsDetailsInfo.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Toast.makeText(context, "新增商品失败", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }));
        }
    }

    /**
     * 检测输入的数据完整性
     *
     * @param name      商品名
     * @param code      商品条码
     * @param shelfLife 保质期
     * @param spec      规格
     */
    private boolean checkData(String name, String code, String shelfLife, String spec) {
        // Fields are checked in a fixed order, and only the first missing one is reported. For
        // example, name "Milk" with an empty barcode shows the barcode toast and returns false,
        // without looking at the provider or later fields.
        boolean hasAll = false;
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入商品名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(context, "请输入商品条码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(providerId)) {
            Toast.makeText(context, "请选择供货商", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(shelfLife)) {
            Toast.makeText(context, "请输入保质期", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(goodsUnitId)) {
            Toast.makeText(context, "请选择商品单位", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(goodsTypeId)) {
            Toast.makeText(context, "请选择商品分类", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(spec)) {
            Toast.makeText(context, "请填写商品规格", Toast.LENGTH_SHORT).show();
        } else {
            hasAll = true;
        }
        return hasAll;
    }

    /**
     * The barcode is used as both GOODS_ID and BARCODE. Storage, group, agent and supplier ids
     * come from SPUtils, and an empty string is sent when a key is absent. Gson turns the model
     * into the JSON string sent as strGoodsInfo.
     */
    private String buildGoodsModelParam(String name, String code, String shelfLife, String spec) {
        GoodsDetailsInfo.Result info = new GoodsDetailsInfo.Result();
        info.setGOODS_ID(code);
        info.setBARCODE(code);
        info.setGOODS_NAME(name);
        info.setPROVIDER_ID(providerId);
        info.setGOODS_TYPE_ID(goodsTypeId);
        info.setUNIT(goodsUnitId);
        // shelfLife must be a whole number in int range, because Integer.parseInt throws
        // NumberFormatException otherwise.
        info.setPERIOD(Integer.parseInt(shelfLife));
        info.setPERIODUNIT(shelfLifeUnit);
        info.setSPECIFICATION(spec);
        info.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        info.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        info.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        info.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        Gson gson = new GsonBuilder().create();
        return gson.toJson(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (RESULT_CANCELED) is ignored. RESULT_OK runs the switch below. A
        // GET_TYPE result with any other non-zero code does nothing. Any other request with a
        // non-zero, non-OK result, such as a UCrop error, shows the picture-failure toast.
        if (resultCode != 0) {
            if (resultCode == Activity.RESULT_OK || requestCode == GET_TYPE) {
                if (resultCode == Activity.RESULT_OK) {
                    switch (requestCode) {
                        case SCAN:
                            // The scan screen returns the barcode in the "result_string" extra,
                            // which is then looked up in the goods library.
                            String code = data.getExtras().getString("result_string");
                            getGoodsDataWithCode(code);
                            break;
                        case TAKE_PHOTO:
                            // The camera has already written photoFile, so its URI is built from
                            // the file and passed to the cropper.
                            Uri resultUri = FileProviderUtils.getUri(context, photoFile);
                            toCropPhoto(resultUri);
                            break;
                        case GET_IMG_FROM_ALBUM:
                            if (data != null) {
                                if (data.getData() != null) {
                                    Uri uri = data.getData();
                                    // The album URI is resolved to a file path. Only a path that
                                    // exists on disk goes on to cropping, and any other path shows
                                    // a toast.
                                    String imgPath = GetImgPath.getPath(context, uri);
                                    File file = new File(imgPath);
                                    if (file.exists()) {
                                        Uri resultUri1 = Uri.fromFile(file);
                                        toCropPhoto(resultUri1);
                                    } else {
                                        Toast.makeText(context, "无法获取图片", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            break;
                        case UCrop.REQUEST_CROP:
                            // UCrop.getOutput returns the crop output URI, which is resolved to a
                            // path so getBitmap can decode and display it.
                            String imgPath = GetImgPath.getPath(context, UCrop.getOutput(data));
                            getBitmap(imgPath);
                            break;
                        case GET_TYPE:
                            // The type screen returns the chosen id and name in the "TypeId" and
                            // "TypeName" extras.
                            goodsTypeId = data.getStringExtra("TypeId");
                            goodsTypeTv.setText(data.getStringExtra("TypeName"));
                            break;
                        default:
                            break;
                    }
                }
            } else {
                Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * All three permissions are needed together: storage for the album and the crop files, and the
     * camera for taking photos.
     */
    String[] perms = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private void checkPermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            selectImg();
        } else {
            // Request code 1000 is passed to EasyPermissions, and a rationale dialog explains why
            // storage and camera access are needed.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 1000, perms)
                            .setRationale("上传图片需要读写内存卡权限和拍照权限")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .setTheme(R.style.per_dialog)
                            .build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, GoodsAddActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The granted list may hold only part of the request, so the full set is checked again
        // before opening the picker.
        if (EasyPermissions.hasPermissions(this, this.perms)) {
            selectImg();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The toast appears only when a permission is permanently denied; an ordinary denial
        // closes quietly and the user can tap again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(context, "上传图片需要读取内存卡和拍照权限，请到手机相关设置中开启相关权限", Toast.LENGTH_SHORT).show();
        }
    }
}
