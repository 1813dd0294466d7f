/*
 * Runs an embedded Apache FtpServer that lets a camera push photos and videos into the app's
 * original-picture directory, and turns each finished upload into a stored file record.
 * startServer retries startServerLoop on a background thread, moving to the next port while
 * binding fails, and stopServer tears the server down along with the camera link. CustomFtplet
 * reacts to session events. Connecting or logging in registers an FTP-type camera with
 * CameraDCPhotoService. onUploadStart records metadata for accepted files in a map keyed by file
 * name, and onUploadEnd validates, renames, hashes and persists the file, reusing that entry.
 */
package com.selrelia.vphoto.service;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.dao.CameraFileInfoRealmDao;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.moudle_base.utils.FilePath.FileUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.lanvozo.moudle_base.utils.MD5Utils;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.util.CameraDownLoadCenter;
import com.renmera.vgphoto.dto.CameraInfo;
import com.renmera.vgphoto.enums.ConnectionType;
import com.renmera.vgphoto.service.UploadService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpFile;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.SaltedPasswordEncryptor;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FTPService {

    private static final String TAG = "FTPService";
    private FtpServer ftpServer;
    /**
     * Shared instance, created lazily by getInstance on its first call and returned by every later
     * call.
     */
    private static FTPService instance;

    /**
     * Reflects only the latest start attempt: false after a successful start, true after any
     * failure.
     */
    private boolean isError = false;

    /**
     * Starting port; startServerLoop increments it each time binding fails, so the value after a
     * retry is the port actually tried last.
     */
    private int port = 1699;
    private  String name ="YOUR_FTP_USER";
    private  String pwd = "YOUR_FTP_PASSWORD";

    /**
     * Address found by getLocalIpAddress, stored only once the server has started; it may be null
     * if no address was found.
     */
    private  String activeIp = "";

    /**
     * Persists the finished upload records built in onUploadEnd.
     */
    private CameraFileInfoRealmDao cameraFileInfoRealmDao  = new CameraFileInfoRealmDao();


    public static FTPService getInstance() {
        if (instance == null) {
            instance = new FTPService();
        }
        return instance;
    }


    public int getPort() {
        return port;
    }

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Each iteration is one start attempt on an io thread. The loop continues only while
     * startServerLoop returns true, which happens after a bind failure. Example: if 1699 and 1700
     * are busy, the attempts use 1699, 1700 and then 1701, stopping on success. After five bind
     * failures the port has reached 1704, but no sixth attempt is made.
     */
    public void startServer(){
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                int times =5;
                for(int i =0;i<times;i++){
                    if(!startServerLoop()){
                        break;
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }


    /**
     * Synchronized with stopServerSync, so a start and a stop never interleave on the same
     * ftpServer. Returns true only to request a retry on the next port, and false on success or on
     * any other error.
     */
    private synchronized boolean startServerLoop() {
        try {
            LogS.d(TAG, " ftpServer start   ");
            // A server from an earlier start is stopped before the new one is built, so two
            // servers never hold listeners at once.
            if (ftpServer != null) {
                ftpServer.stop();
            }

            FtpServerFactory serverFactory = new FtpServerFactory();
            // Looked up before starting but stored in activeIp only after start succeeds, while
            // the listener itself binds to every interface.
            String localIpAddress = getLocalIpAddress();


            //创建监听器工厂，这个工厂具有创建监听器的方法
            ListenerFactory factory = new ListenerFactory();
            //配置监听器的端口
            factory.setPort(port);
            factory.setServerAddress("0.0.0.0");
            // 60 * 60 * 10 = 36000 seconds, so an idle camera session is kept for ten hours.
            factory.setIdleTimeout(60 * 60 * 10);
            Listener listener = factory.createListener();
            //添加一个
            serverFactory.addListener("default", listener);

            // 创建一个用户管理的工厂，为初始化用户信息做准备
            PropertiesUserManagerFactory userManagerFactory = new PropertiesUserManagerFactory();
            // Passwords saved through this user manager are stored salted rather than in plain
            // form.
            userManagerFactory.setPasswordEncryptor(new SaltedPasswordEncryptor());
            UserManager um = userManagerFactory.createUserManager();

            //实例化一个用户，这个又是用户管理员给用户提供的一些信息
            BaseUser user = new BaseUser();
            //设置用户名
            user.setName(name);
            //用户的密码
            user.setPassword(pwd);
            // 用户登录后进入此目录
            user.setHomeDirectory(AppPath.APP_USB_PIC_ORIGINAL_PATH);
            //ftp操作权限
            List<Authority> authorities = new ArrayList<Authority>();
            // WritePermission is what allows the camera to store files; without it, uploads into
            // the home directory would be refused.
            authorities.add(new WritePermission());
            user.setAuthorities(authorities);

            //保存用户
            um.save(user);
            serverFactory.setUserManager(um);

            // 添加Ftplet，处理上传下载事件
            Map<String, Ftplet> m = new HashMap<String, Ftplet>();
            // The ftplet receives session and upload callbacks; it is an inner class so it can
            // reach cameraFileInfoRealmDao.
            m.put("customFtplet", new CustomFtplet());
            serverFactory.setFtplets(m);
            // Ensures the home directory exists before the server starts accepting logins that
            // land there.
            FileUtils.creatSDDir(AppPath.APP_USB_PIC_ORIGINAL_PATH);

            ftpServer = serverFactory.createServer();
            ftpServer.start();
            isError = false;
            activeIp = localIpAddress;
            LogS.d(TAG, " ftpServer start ip:" + localIpAddress+ "  - "+ ftpServer.isStopped());

        }catch (final Throwable e) {
            LogS.d(TAG, " ftpServer start error " + e.getMessage());
            isError = true;
            LogTrackUtil.trackException(LogTrackUtil.FTP_START_ERROR, e);
            // 端口被占用时换下一个端口重试
            Throwable c = e.getCause();
            while(c!=null){
                if(c instanceof BindException){
                    port++;
                    return true;
                }
                c=c.getCause();
            }
        }
        return false;
    }


   public boolean isError() {
        return  isError;
    }


    /**
     * Does nothing when no server was ever created. Otherwise the blocking stop runs on an io
     * thread, so the caller returns immediately.
     */
    public void stopServer() {
        if (ftpServer != null) {
            Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    stopServerSync();
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Stopping the server also drops the FTP camera connection, so the UI no longer shows a
     * connected device. Exceptions are logged and swallowed. ftpServer keeps its reference, and
     * startServerLoop stops it again before creating a new one.
     */
    private synchronized void stopServerSync() {
        if (ftpServer != null) {
            try {
                LogS.d(TAG, " ftpServer stop   enter  ");
                ftpServer.stop();
                if (CameraDCPhotoService.getInstance().isCameraConnected()) {
                    CameraDCPhotoService.getInstance().disConnectCamera();
                }
                LogS.d(TAG, " ftpServer stop   exit  ");
            } catch (Throwable e) {
                LogS.d(TAG, " stop ftp error " + e.getMessage());
            }
        }
    }

    public  String getActiveIp() {
        return activeIp;
    }

    /**
     * Walks the network interfaces that are up and not loopback, skipping any whose name starts
     * with "vlan". It returns the first IPv4 address not beginning with "127", or null when none
     * qualifies.
     */
    private static String getLocalIpAddressFirst() throws SocketException {
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if(intf.getName().startsWith("vlan"))
                continue;
            if (!intf.isLoopback() && intf.isUp() && !intf.isLoopback()) {
                for (InetAddress inetAddress : Collections.list(intf.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        String ip = inetAddress.getHostAddress();
                        if(!ip.startsWith("127")){
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取本机 ip，优先取非 vlan 且已启用网卡的 IPv4 地址
     *
     * @return ip地址
     */
    public static String getLocalIpAddress(){
        // Collects every address string seen in the fallback pass, concatenated without
        // separators, so the tracked null-IP event shows what was available.
        StringBuilder sb = new StringBuilder();
        try {
            String ip = getLocalIpAddressFirst();
            if(null!=ip&&ip.length()>0){
                return ip;
            }
            // The fallback pass ignores interface state and names and accepts the first
            // non-loopback IPv4 address on any interface.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(intf.getInetAddresses())) {
                    sb.append(inetAddress.getHostAddress());
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        String ipp = inetAddress.getHostAddress();
                        if(!ipp.startsWith("127")){
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        }catch (Exception e){
            LogTrackUtil.trackException(LogTrackUtil.FTP_GETIP_ERROR,e);
        }
        // Reached both when no address qualifies and after an exception; the method then returns
        // null.
        LogTrackUtil.trackException(LogTrackUtil.FTP_GETIP_NULL,"FTP_IP_NULL",sb.toString());
        return null;
    }

    /**
     * Per-server ftplet whose map links an upload's start and end by the request argument, which
     * both callbacks must see unchanged for the entry to be reused.
     */
    public class CustomFtplet extends DefaultFtplet{

        /**
         * Concurrent because uploads from several sessions can start and end at the same time.
         */
        private Map<String,CameraFileInfoRealm> map = new ConcurrentHashMap<>();

        /**
         * Every login registers a camera of model "FTP" as connected, unlike onConnect and
         * onUploadStart, which register one only if none is connected.
         */
        @Override
        public FtpletResult onLogin(FtpSession session, FtpRequest request) throws FtpException, IOException {
            LogS.d(TAG, " onLogin " + session.getUser().getName() + " - " + request.getCommand());
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.setModelName("FTP");
            cameraInfo.setModel("FTP");
            CameraDCPhotoService.getInstance().onCameraSuccessfullyConnected(cameraInfo, ConnectionType.Connection_FTP, false);
            return super.onLogin(session, request);
        }

        @Override
        public FtpletResult onConnect(FtpSession session) throws FtpException, IOException {
            LogS.d(TAG, " onConnect " + session.toString());
            if(!CameraDCPhotoService.getInstance().isCameraConnected()){
                CameraInfo cameraInfo = new CameraInfo();
                cameraInfo.setModelName("FTP");
                cameraInfo.setModel("FTP");
                CameraDCPhotoService.getInstance().onCameraSuccessfullyConnected(cameraInfo,ConnectionType.Connection_FTP,false);
            }
            return super.onConnect(session);
        }

        /**
         * Any disconnecting session drops the camera connection in CameraDCPhotoService.
         */
        @Override
        public FtpletResult onDisconnect(FtpSession session) throws FtpException, IOException {
            LogS.d(TAG, " onDisconnect " + session.toString());
            CameraDCPhotoService.getInstance().disConnectCamera();
            return null;
        }

        /**
         * Every path returns DEFAULT, so the server stores the file even when it is skipped here.
         * Skipping only means no metadata is recorded. The file itself is accepted or deleted in
         * onUploadEnd.
         */
        @Override
        public FtpletResult onUploadStart(FtpSession session, FtpRequest request) throws FtpException, IOException {

            FileUtils.creatSDDir(AppPath.APP_USB_PIC_ORIGINAL_PATH);
            FileSystemView fsv = session.getFileSystemView();

            LogS.d(TAG, " onUploadStart" + request.getArgument() + " - " + fsv.getWorkingDirectory().getAbsolutePath() + " - " + fsv.getWorkingDirectory().getName());
            if (!CameraDCPhotoService.getInstance().isCameraConnected()) {
                CameraInfo cameraInfo = new CameraInfo();
                cameraInfo.setModelName("FTP");
                cameraInfo.setModel("FTP");
                CameraDCPhotoService.getInstance().onCameraSuccessfullyConnected(cameraInfo,ConnectionType.Connection_FTP,false);
            }

            try {
                String fileName = request.getArgument();
                // Upload type 0 accepts only JPEGs and type 1 only videos. For any type, a file
                // must be a JPEG or a video to be tracked.
                if(CameraDownLoadCenter.getInstance().getUploadType() == 0){
                    if(!CameraFileTypeUtils.isJpeg(fileName)){
                        return FtpletResult.DEFAULT;
                    }
                }
                if(CameraDownLoadCenter.getInstance().getUploadType() == 1){
                    if(!CameraFileTypeUtils.isVideo(fileName)){
                        return FtpletResult.DEFAULT;
                    }
                }
                if(!CameraFileTypeUtils.isVideo(fileName)&&!CameraFileTypeUtils.isJpeg(fileName)){
                    return FtpletResult.DEFAULT;
                }
                // The map is emptied once it holds more than 100 entries, for example when the
                // 101st pending upload is already there. A cleared entry is rebuilt in
                // onUploadEnd.
                if(map.size()>100){
                    map.clear();
                }
                CameraFileInfoRealm cameraFileInfoRealm= new CameraFileInfoRealm();
                cameraFileInfoRealm.setFilename(fileName);
                cameraFileInfoRealm.setDispName(fileName);
                cameraFileInfoRealm.setCaptureDate(System.currentTimeMillis());
                // The resource id is computed from the record's current object size and the file
                // name, before any size has been set here.
                cameraFileInfoRealm.setResId(CameraFileInfoRealm.getResId(cameraFileInfoRealm.getObjectSize(),fileName));
                cameraFileInfoRealm.setTagId(UsbPhotoActivity.tagId);
                cameraFileInfoRealm.setAlbumCode(CameraDownLoadCenter.getInstance().getPtpTaskInfo().getAlbumId());
                cameraFileInfoRealm.setDeviceName("FTP");
                cameraFileInfoRealm.setSourceType(4);
                int uploadMode = SharedPreUtil.getInt(BaseApplication.getContext(), SpConstants.SP_PIC_UPLOAD_MODE,0);
                cameraFileInfoRealm.setUploadMode(uploadMode);
                map.put(fileName,cameraFileInfoRealm);
                // The monitor is told about the file before its bytes arrive, so it can list the
                // item ahead of completion.
                CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onCameraFileMeta(cameraFileInfoRealm);
                LogS.d(TAG, " onUploadStart" + request.getArgument()+" request.getRequestLine()");
            }catch (Exception e){
                LogTrackUtil.trackException(LogTrackUtil.FTP_ONUPLOADSTART_ERROR,e);
            }finally {
                return FtpletResult.DEFAULT;
            }
        }

        /**
         * Any exception from the JPEG check counts as a failed check, so the upload is then
         * rejected.
         */
        private  boolean checkJPG(File file) {
            boolean result = false;
            try {
                result = UploadService.checkJPG(file);
            } catch(Exception e1) {
                result = false;
            }
            return result;
        }

        /**
         * Exceptions are tracked and DEFAULT is still returned, so a failure here never aborts the
         * FTP transfer. It does leave the file without a database record.
         */
        @Override
        public FtpletResult onUploadEnd(FtpSession session, FtpRequest request) throws FtpException, IOException {

            try {
                LogS.d(TAG, " onUploadEnd" + request.getArgument() + " - " + session.getFileOffset());
                String name = request.getArgument();
                StringBuilder builder = new StringBuilder();
                File f = null;
                String path = null;
                builder.append(AppPath.APP_USB_PIC_ORIGINAL_PATH);

                // The FTP path is mapped onto local storage by dropping its leading slash and
                // appending it to the home directory. For example, "/DCIM/a.jpg" becomes the
                // original path followed by "DCIM/a.jpg".
                FtpFile ftpFile = session.getFileSystemView().getFile(name);
                String tempPath = ftpFile.getAbsolutePath();
                if(tempPath.startsWith("/")){
                    tempPath = tempPath.substring(1);
                }

                builder.append(tempPath);
                path = builder.toString();
                f = new File(path);



                // Repeats the type rules of onUploadStart, because the end callback can be reached
                // for files that start skipped, and adds a JPEG content check.
                boolean rejected = CameraDownLoadCenter.getInstance().getUploadType() ==0&&!CameraFileTypeUtils.isJpeg(name);
                if(CameraDownLoadCenter.getInstance().getUploadType() ==1&&!CameraFileTypeUtils.isVideo(name)){
                    rejected = true;
                }
                if(!CameraFileTypeUtils.isVideo(name)&&!CameraFileTypeUtils.isJpeg(name)){
                    rejected = true;
                }

                if(CameraFileTypeUtils.isJpeg(name)&&!checkJPG(f)){//检查jpg
                    rejected = true;
                }
                // Rejected or empty files are deleted from disk and produce no record.
                if(rejected||f.length()==0){
                    if(f.exists())f.delete();
                    return FtpletResult.DEFAULT;
                }

                // Prefixing the byte length keeps same-named uploads with different sizes apart.
                // For example, a 2048-byte "a.jpg" becomes "2048_a.jpg" in the home directory. If
                // the rename fails, the original path is kept.
                String targetPath = AppPath.APP_USB_PIC_ORIGINAL_PATH+f.length()+"_"+ftpFile.getName();
                boolean rename = FileUtils.renameToOtherPath(path,targetPath);
                LogS.d(TAG, "remove path " + path+" -- "+targetPath);
                if(rename){
                    path = targetPath;
                }
                f = new File(path);

                // Removing the entry keeps the map holding only in-progress uploads.
                CameraFileInfoRealm cameraFileInfoRealm =  map.remove(name);
                // The elapsed upload time is computed only for the log line.
                long time = System.currentTimeMillis() - request.getReceivedTime();
                LogS.d(TAG, " onUploadEnd" + request.getArgument() + " - " + time);
                // A missing entry, caused by the map being cleared or by the start callback
                // failing, is rebuilt here and announced to the monitor the same way onUploadStart
                // does.
                if(cameraFileInfoRealm==null){
                    cameraFileInfoRealm= new CameraFileInfoRealm();
                    cameraFileInfoRealm.setFilename(name);
                    cameraFileInfoRealm.setDispName(name);
                    cameraFileInfoRealm.setCaptureDate(System.currentTimeMillis());
                    cameraFileInfoRealm.setResId(CameraFileInfoRealm.getResId(cameraFileInfoRealm.getObjectSize(),name));
                    cameraFileInfoRealm.setTagId(UsbPhotoActivity.tagId);
                    cameraFileInfoRealm.setAlbumCode(CameraDownLoadCenter.getInstance().getPtpTaskInfo().getAlbumId());
                    cameraFileInfoRealm.setDeviceName("FTP");
                    cameraFileInfoRealm.setSourceType(4);
                    int uploadMode = SharedPreUtil.getInt(BaseApplication.getContext(), SpConstants.SP_PIC_UPLOAD_MODE,0);
                    cameraFileInfoRealm.setUploadMode(uploadMode);
                    CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onCameraFileMeta(cameraFileInfoRealm);
                }
                cameraFileInfoRealm.setFolder(AppPath.APP_USB_PIC_ORIGINAL_PATH);
                // The size is taken from the final file after the rename, so it matches the length
                // prefix in its name.
                cameraFileInfoRealm.setObjectSize(f.length());
                cameraFileInfoRealm.setOriginalPath(path);
                cameraFileInfoRealm.setFileType(CameraFileTypeUtils.getFileType(name));
                // A failure while building a thumbnail or video frame is tracked separately, so
                // the record is still hashed and inserted.
                try {
                    if (cameraFileInfoRealm.getFileType() != null && cameraFileInfoRealm.getFileType().equals(CameraFileTypeUtils.cameraVideo)) {
                        CameraDownLoadCenter.getInstance().buildVideoFrame(path,cameraFileInfoRealm);
                    }
                    if (cameraFileInfoRealm.getFileType() != null && cameraFileInfoRealm.getFileType().equals(CameraFileTypeUtils.cameraJpeg)) {
                        CameraDownLoadCenter.getInstance().buildThumbnail(path,cameraFileInfoRealm);
                    }
                }catch (Exception e){
                    LogTrackUtil.trackException(LogTrackUtil.FTP_ONUPLOADEND_ERROR, e);
                }

                // The MD5 of the final file is stored before the insert, so the persisted record
                // always carries it.
                String md5 = MD5Utils.md5File(f);
                cameraFileInfoRealm.setObjectMd5(md5);
                cameraFileInfoRealmDao.insert(cameraFileInfoRealm);
                // Completion is reported only after the record is in the database.
                CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadOriginalComplete(cameraFileInfoRealm, true);
            }catch (Exception e){
                LogTrackUtil.trackException(LogTrackUtil.FTP_ONUPLOADEND_ERROR,e);
            }finally {
                return FtpletResult.DEFAULT;
            }
        }

    }


}
