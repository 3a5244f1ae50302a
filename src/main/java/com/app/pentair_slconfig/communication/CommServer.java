/*
 * Keeps one shared connection to a pool controller and turns incoming replies into system state
 * and client notifications. A caller sets the context and descriptor. One of the connect methods
 * then runs an AsyncTask that opens a TCP socket, swaps it in through replaceSocket and starts an
 * IPCommunicationServer on it. The task then sends the plain connect string followed by a login, a
 * challenge query or a discovery query. Received messages arrive through gotMessageHandler and are
 * parsed in executeMessage into PentSystem updates; update() then fans each one out to registered
 * client Handlers and to a pending sendMessageSync waiter. Outgoing messages go through
 * MessageSender tasks, and a controller-config reply starts a status query repeated every six
 * seconds until isQueryStatus is cleared.
 */
package com.app.pentair_slconfig.communication;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.app.pentair_slconfig.System.ControllerListHelper;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolConfig2;
import com.app.pentair_slconfig.messages.HLMessage;
import com.app.pentair_slconfig.messages.MSG_CHALLENGESTRING;
import com.app.pentair_slconfig.messages.MSG_CLIENT_LOGIN;
import com.app.pentair_slconfig.messages.MSG_POOL_CHEMDATACHANGED;
import com.app.pentair_slconfig.messages.MSG_POOL_COLORUPDATE;
import com.app.pentair_slconfig.messages.MSG_POOL_GETCTLRCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETEQUIPCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETSCGCONFIG;
import com.app.pentair_slconfig.messages.MSG_POOL_GETSTATUS;
import com.app.pentair_slconfig.messages.MSG_POOL_HISTORYDATA;
import com.app.pentair_slconfig.messages.MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA;
import com.app.pentair_slconfig.messages.MSG_SETSERVER_GETDEFAULTSCHEME;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETUSERCONFIGBYID;
import com.app.pentair_slconfig.messages.MSG_SYSCONFIG_GETVERSION;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;

public class CommServer {
    private static final String connectionMessage = "CONNECTSERVERHOST";
    private static CommServer instance = null;

    /**
     * Lazily creates the single instance without synchronization. Field initializers and the
     * constructor build Handlers bound to the calling thread's Looper, so the first get() has to
     * run on a thread that has one, and those Handlers deliver on that thread.
     */
    public static CommServer get() {
        if (instance == null) {
            instance = new CommServer();
        }
        return instance;
    }

    /**
     * Lock held across a whole sendMessageSync call, so only one synchronous request owns
     * singleRespondHandler at a time; a second caller waits until the first has a reply or reaches
     * its 30-second limit.
     */
    private static Object block = new Object();
    private static boolean pingCounter = false;

    private boolean communicationStarted=false;
    private IPCommunicationServer ipServer=null;
    /**
     * Wall-clock milliseconds of the last message received through gotMessageHandler, read by
     * getLastCommandTimeStamp.
     */
    private long lastCommandTimeStamp;

    private OnLostConnectionHandler lostConnectionHandler;
    private OnGotMessageHandler gotMessageHandler;

    /**
     * Handlers notified by update() for every received message; filled by registerClient and
     * emptied by cleanUp.
     */
    private ArrayList<Handler> clientHandlerList;

    private Socket socket;
    private Context context;
    private SocketTask st;
    private RemoteControllerSocketTask rcst;
    private RemoteDiscoverySocketTask rdst;
    private Handler loginTimeOutHandler;
    private Handler connectionTimer=new Handler();
    /**
     * Number of one-second ticks allowed during discovery login; with 20, the timeout fires on the
     * 21st tick, about 21 seconds after the timer starts.
     */
    private int loginTimeOut = 20;
    private int connectionTimerTicksCount;
    private boolean doCountLoginTime = false;

    /**
     * Status codes sent as arg1 by reportStatus to the connection-status Handler.
     */
    public static final int CONNECTION_STATUS_IN_PROGRESS = 0;
    public static final int CONNECTION_STATUS_NOT_IN_PROGRESS = 1;
    public static final int CONNECTION_STATUS_CANNOT_CONNECT_TO_REMOTE_SYSTEM = 2;
    public static final int CONNECTION_STATUS_CANNOT_CONNECT_TO_DISCOVERY_SERVER = 3;
    public static final int CONNECTION_STATUS_LOST = 4;

    /**
     * Stored in shared preferences under connection_type by the two connect methods.
     */
    public static final int CONNECTION_TYPE_LOCAL = 5;
    public static final int CONNECTION_TYPE_REMOTE = 6;
    private int connectionType=CONNECTION_TYPE_LOCAL;

    /**
     * Set only while sendMessageSync waits; update() passes each arriving message to it.
     */
    private SingleRespondHandler singleRespondHandler;
    private ControllerDescriptor currentControllerDescriptor;
    private Handler connectionStatusHandler;

    /**
     * Gates the status polling loop in startControllerPing; cleared by stop() and
     * stopStatusQuery(), set by start() and by each controller-config reply.
     */
    private boolean isQueryStatus = false;
    private Handler statusQueryHandler= new Handler();
    private Handler timerHandler=new Handler();


    private CommServer() {
        lostConnectionHandler = new OnLostConnectionHandler();
        gotMessageHandler = new OnGotMessageHandler();
        clientHandlerList = new ArrayList<Handler>();
    }

    /**
     * Halts status polling and command processing on the current server but leaves the socket
     * open; cleanUp closes it.
     */
    public void stop() {
        stopStatusQuery();

        if (ipServer != null) {
            ipServer.stopCommandProcessing();
        }

        Log.i("ControlSurface", "set coomunication started to FALSE");
        communicationStarted = false;
    }

    /**
     * Turns the polling flag back on without posting a new poll, so polling resumes only if a loop
     * is still running or a controller-config reply arrives.
     */
    public void start() {
        isQueryStatus= true;
        if (ipServer != null) {
            ipServer.startCommandProcessing();
        }
    }

    /**
     * Requires ipServer to exist already; the connect tasks call this right after starting command
     * processing and before any protocol message.
     */
    public void connectServerSoft() {
        // create message needed for the connection
        byte[] connectServerSoftMessage = createConnectServerSoftMessage();
        // send message over already created socket
        ipServer.sendMessage(connectServerSoftMessage);
    }

    public void connectToRemoteDiscoveryServer(ControllerDescriptor cd) {
        rdst = new RemoteDiscoverySocketTask();
        rdst.execute(cd);
    }

    /**
     * Uses the descriptor from setCurrentControllerDescriptor and casts context to Activity, so
     * setContext must have received an Activity first. The task runs in the background while the
     * preference write happens at once, so connection_type is saved before the connection is known
     * to succeed.
     */
    public void connectToRemoteController() {
        rcst = new RemoteControllerSocketTask();
        rcst.execute(currentControllerDescriptor);

        connectionType = CONNECTION_TYPE_REMOTE;
        SharedPreferences settings = ((Activity) context).getSharedPreferences("slconfig_settings", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("connection_type", connectionType);
        editor.commit();
    }

    /**
     * Same flow as the remote path but with the given descriptor; the local task sends its login
     * right after connecting instead of waiting for a challenge.
     */
    public void connectToLocalController(ControllerDescriptor cd) {
        st = new SocketTask();
        st.execute(cd);

        connectionType = CONNECTION_TYPE_LOCAL;
        SharedPreferences settings = ((Activity) context).getSharedPreferences("slconfig_settings", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("connection_type", connectionType);
        editor.commit();
    }

    /**
     * Builds the login from the supplied bytes and sends it on a MessageSender task;
     * RemoteControllerSocketTask itself sends no login, only the challenge query.
     */
    public void remoteLogin(byte byteArray[]) {
        MSG_CLIENT_LOGIN loginMsg = (MSG_CLIENT_LOGIN) createLoginMessage(byteArray);
        MessageSender messageSender = new MessageSender();
        messageSender.execute(loginMsg);
    }

    public Handler getOnLostConnectionHandler() {
        return lostConnectionHandler;
    }

    public Handler getGotMessageHandler() {
        return gotMessageHandler;
    }

    public void registerClient(Handler handler) {
        clientHandlerList.add(handler);
    }

    public void unregisterClient(Handler handler) {
        clientHandlerList.remove(handler);
    }

    /**
     * Tears down the local connection: drops all clients and the login-timeout Handler, cancels
     * only the local SocketTask, and closes the socket last installed by replaceSocket. ipServer
     * and the remote tasks are left as they are.
     */
    public void cleanUp() {
        if (clientHandlerList != null) {
            clientHandlerList.clear();
        }
        loginTimeOutHandler=null;

        if (st!=null) {
            st.cancel(true);
        }
        try {
            if (socket!=null) {
              socket.close();
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queues the message on a background MessageSender only when a server exists, otherwise drops
     * it; the result is false in both cases, so success has to be judged from a reply.
     */
    public boolean sendMessage(HLMessage msg) {
        Log.i("COMMSERVER", "MSG ID sent "+msg.getMessageID()+" sender = "+msg.getMessageSender());
        if (ipServer!=null) {
            MessageSender messageSender = new MessageSender();
            messageSender.execute(msg);
        }
        return false;
    }

    /**
     * Blocks the calling thread: it installs a SingleRespondHandler, sends asynchronously, then
     * polls every 100 ms until the handler holds a message or 30000 ms have passed, returning null
     * on timeout. A reply arriving at 2.35 s, for example, is picked up on the next poll around
     * 2.4 s.
     */
    public HLMessage sendMessageSync(HLMessage msg) {
        HLMessage returnMessage;
        synchronized (block) {
            singleRespondHandler = new SingleRespondHandler(msg);

            sendMessage(msg);
            double timeStart = Calendar.getInstance().getTimeInMillis();
            double timeCurrent = timeStart;

            // wait up to 30 seconds for the response
            while (singleRespondHandler.getMessageObject() == null && (timeCurrent - timeStart) < 30000.0) {
                timeCurrent = Calendar.getInstance().getTimeInMillis();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            returnMessage = singleRespondHandler.getMessageObject();
            // Cleared before the lock is released so update() stops feeding messages to this
            // finished request.
            singleRespondHandler = null;
        }
        return returnMessage;
    }

    /**
     * Returns null when the descriptor is invalid or the connect fails. The connect waits up to
     * 24000 ms, and Android forbids network calls on the main thread, so this runs inside the
     * background tasks below.
     */
    private Socket getSocket(ControllerDescriptor cd) {
        Socket socket = null;
        if (cd.isValid()) {
            try {
                socket = new Socket();

                SocketAddress sa = new InetSocketAddress(cd.getIPAddress(), cd.getPort());
                socket.connect(sa, 24000);
            } catch (IOException e) {
                e.printStackTrace();
                socket = null;
            }
        }
        return socket;
    }

    /**
     * Each character is cast to one byte, which keeps ASCII text intact, and the command ends with
     * CR LF CR LF. For the 17-character connection string the array is 21 bytes, with indexes 17
     * to 20 holding 13, 10, 13, 10.
     */
    private byte[] createConnectServerSoftMessage() {
        int iLen = connectionMessage.length();
        byte[] bytes = new byte[iLen + 4];
        //copy command in array
        for (int i = 0; i < iLen; i++) {
            bytes[i] = (byte) connectionMessage.charAt(i);
        }
        bytes[iLen + 0] = 13;
        bytes[iLen + 1] = 10;
        bytes[iLen + 2] = 13;
        bytes[iLen + 3] = 10;
        return bytes;
    }

    /**
     * Longer inputs are cut to their first 16 bytes and shorter ones are passed through as given;
     * a 20-byte input, for instance, sends only bytes 0 to 15.
     */
    private HLMessage createLoginMessage(byte[] encodedPwd) {
        MSG_CLIENT_LOGIN login = new MSG_CLIENT_LOGIN((short) 0, (short) 27);
        login.set_schema(348);
        login.set_connectionType(0);
        login.set_version("Android");

        if (encodedPwd.length > 16) {
            byte temp[] = new byte[16];
            for (int i = 0; i < 16; i++)
                temp[i] = encodedPwd[i];
            login.set_byteArray(temp);
        } else
            login.set_byteArray(encodedPwd);

        login.set_procID(2);
        return login;
    }

    /**
     * Stores the current descriptor only when its connection type is 1; other types are not saved.
     */
    public void addCurrentControllerDescriptorToDB(Context context) {
        if (currentControllerDescriptor.getConnectionType() == 1) {
            ControllerListHelper dbList = ControllerListHelper.get(context);
            dbList.addController(currentControllerDescriptor);
        }
    }
    public void  deleteControllerDescriptorByID(Context context,String id) {
            ControllerListHelper dbList = ControllerListHelper.get(context);
            dbList.deleteController(id);
    }

    public ControllerDescriptor getCurrentControllerDescriptor() {
        return currentControllerDescriptor;
    }

    public void setCurrentControllerDescriptor(ControllerDescriptor currentControllerDescriptor) {
        this.currentControllerDescriptor = currentControllerDescriptor;
    }

    public Handler getConnectionStatusHandler() {
        return connectionStatusHandler;
    }

    public void setConnectionStatusHandler(Handler connectionStatus) {
        this.connectionStatusHandler = connectionStatus;
    }

    /**
     * Posts the text in obj and one of the CONNECTION_STATUS codes in arg1, and does nothing until
     * setConnectionStatusHandler has been called. The background tasks call this, so the target
     * Handler delivers it on its own thread.
     */
    public void reportStatus(String text, int status) {
        if(connectionStatusHandler!=null) {
            Message msg = new Message();
            msg.obj = text;
            msg.arg1 = status;
            connectionStatusHandler.sendMessage(msg);
        }
    }


    public void stopStatusQuery() {
       isQueryStatus=false;
    }

    /**
     * Routes error messages through the same executeMessage path; an obj that is not an HLMessage
     * is ignored there.
     */
    private class OnLostConnectionHandler extends Handler {
        // msg parameter is part of an api
        @Override
        public void handleMessage(Message msg) {
            Log.i("TTT", "Got MSG ERROR: ");
            executeMessage(msg);
        }
    }

    /**
     * Expects obj to be an HLMessage, because the log line casts it before executeMessage checks
     * the type. The timestamp is taken before dispatch, so it reflects arrival time.
     */
    private class OnGotMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Log.i("AAA", "<------ Got MSG: " + ((HLMessage) msg.obj).getMessageID());
            lastCommandTimeStamp = Calendar.getInstance().getTimeInMillis();
            executeMessage(msg);
            Message message = new Message();
        }
    }

    /**
     * Parses known IDs into typed messages and pushes them into PentSystem, then passes every
     * HLMessage, matched or not, to update().
     */
    private void executeMessage(Message msg) {
        if (msg.obj instanceof HLMessage) {
            short msgID = ((HLMessage) msg.obj).getMessageID();
            CommServer commServer = CommServer.get();

            Log.i("ControlSurface", "*** received ID is " + String.valueOf(msgID));

            switch (msgID) {
                case 12533: // HLM_POOL_GETCTLRCONFIGA
                    Log.i("ControlSurface", "received HLM_POOL_GETCTLRCONFIGA");
                    MSG_POOL_GETCTLRCONFIG cfgMessage = new MSG_POOL_GETCTLRCONFIG((HLMessage) msg.obj);
                    PentSystem.get().createPoolConfig(0, cfgMessage);

                    // A controller-config reply is what turns status polling on and starts the
                    // polling loop.
                    isQueryStatus = true;
                    startControllerPing();
                    break;
                case 12567: // HLM_POOL_GETEQUIPCONFIGA
                    Log.i("ControlSurface", "received HLM_POOL_GETEQUIPCONFIGA");
                    MSG_POOL_GETEQUIPCONFIG equipMessage = new MSG_POOL_GETEQUIPCONFIG((HLMessage) msg.obj);
                    PoolConfig2 poolConfig = PentSystem.get().getPoolConfig();
                    // Equipment data is applied only once a pool config exists, that is after a
                    // controller-config reply has been handled.
                    if (poolConfig != null)
                        poolConfig.updateEquipData(equipMessage);

                    break;
                // No break here: the answer to a status query falls through and is handled exactly
                // like an unsolicited status change.
                case 12527: // HLM_POOL_GETSTATUSA
                    Log.i("ControlSurface", "CommServer received HLM_POOL_GETSTATUSA");
                case 12500: { // HLM_POOL_STATUSCHANGED
                    Log.i("ControlSurface", "CommServer received HLM_POOL_STATUSCHANGED");
                    MSG_POOL_GETSTATUS updateMessage = new MSG_POOL_GETSTATUS((HLMessage) msg.obj);
                    PentSystem.get().updatePoolControl(updateMessage);
                    break;
                }
                case 12535: // HLM_POOL_GETHISTORYDATA
                    Log.i("ControlSurface", "received HLM_POOL_GETHISTORYDATA");
                    break;
                case 12502: // HLM_POOL_HISTORYDATA
                    Log.i("ControlSurface", "received HLM_POOL_HISTORYDATA");
                    MSG_POOL_HISTORYDATA historyMsg = new MSG_POOL_HISTORYDATA((HLMessage) msg.obj);
                    PentSystem.get().updateHistoryInfo(historyMsg);
                    break;
                case 12573: // HLM_POOL_GETSCGCONFIGA
                    Log.i("ControlSurface", "got *** HLM_POOL_GETSCGCONFIGA");
                    MSG_POOL_GETSCGCONFIG chlorMsg = new MSG_POOL_GETSCGCONFIG((HLMessage) msg.obj);
                    PentSystem.get().updateChlorInfo(chlorMsg);
                    break;
                case 12504: // HLM_POOL_COLORUPDATE
                    MSG_POOL_COLORUPDATE colorMsg = new MSG_POOL_COLORUPDATE((HLMessage) msg.obj);
                    Log.i("ControlSurface", "mode: " + String.valueOf(colorMsg.getMode()) + " now: "
                            + String.valueOf(colorMsg.getNow()) + " total: " + String.valueOf(colorMsg.getTotal())
                            + " text: " + colorMsg.getText());
                    PentSystem.get().updateColorInfo(colorMsg);
                    break;
                case 12505:
                case 12593:
                    Log.i("ControlSurface", "received HLM_POOL_GETCHEMDATAA/CHEMDATACHANGED");
                    MSG_POOL_CHEMDATACHANGED chemMsg = new MSG_POOL_CHEMDATACHANGED((HLMessage) msg.obj);
                    PentSystem.get().updateChemInfo(chemMsg);
                    break;
                case 31: // HLM_BADPARAM
                    Log.i("ControlSurface", "bad parameters");
                    break;
                case 30: // HLM_UNKNOWNCOMMAND
                    Log.i("ControlSurface", "unknown message");
                    break;
                case 9117: // HLM_IMAGESERV_GETICONBYNAMEA
                    Log.i("ControlSurface", "received HLM_IMAGESERV_GETICONBYNAMEA");
                    break;
                case 8121: // HLM_SYSCONFIG_GETVERSIONA
                    Log.i("ControlSurface", "HLM_SYSCONFIG_GETVERSIONA");
                    MSG_SYSCONFIG_GETVERSION verMsg = new MSG_SYSCONFIG_GETVERSION((HLMessage) msg.obj);
                    PentSystem.get().setAdapterVersion(verMsg.getVersion());
                    break;
                case 8183: // HLM_SYSCONFIG_GETUSERCONFIGBYIDA
                    Log.i("ControlSurface", "received HLM_SYSCONFIG_GETUSERCONFIGBYIDA");
                    MSG_SYSCONFIG_GETUSERCONFIGBYID messageSingleUser = new MSG_SYSCONFIG_GETUSERCONFIGBYID((HLMessage) msg.obj);
                    poolConfig = PentSystem.get().getPoolConfig();
                    if (poolConfig != null)
                        poolConfig.updateSingleUser(messageSingleUser);

                    break;
            }
            update(msgID, (HLMessage) msg.obj);
        }
    }

    /**
     * Each client gets its own copy through Message.obtain, with the message in obj and the ID in
     * arg1; a short ID such as 12500 widens to the int arg1 unchanged. The field is read once into
     * a local so a concurrent null from sendMessageSync cannot land between the check and the
     * call.
     */
    private void update(short msgID, HLMessage hlMSG) {
        for (Handler h : clientHandlerList) {
            Message msg = new Message();
            msg.obj = hlMSG;
            msg.arg1 = msgID;
            h.sendMessage(Message.obtain(msg));
        }

        SingleRespondHandler respondHandler = singleRespondHandler;
        if (respondHandler!=null) {
                respondHandler.setMessageObject(hlMSG);
        }
    }

    /**
     * The runnable sends a status query and reposts itself every 6000 ms while isQueryStatus
     * holds. Once the flag is false, the next run removes itself and the loop ends, so polling can
     * continue up to six seconds after stop().
     */
    private void startControllerPing(){
        statusQueryHandler.post(new Runnable(){
            @Override
            public void run() {
                if (isQueryStatus){
                    MSG_POOL_GETSTATUS msg=MSG_POOL_GETSTATUS.QUERY((short)0);
                    get().sendMessage(msg);
                    statusQueryHandler.postDelayed(this, 6000);
                } else{
                    statusQueryHandler.removeCallbacks(this);
                }
            }
        });
    }

    /**
     * Sends a default-scheme query through the asynchronous sendMessage path.
     */
    private void startUp() {
        MSG_SETSERVER_GETDEFAULTSCHEME msg= MSG_SETSERVER_GETDEFAULTSCHEME.QUERY((short)0);
        get().sendMessage(msg);
    }


    public boolean isRunning() {
        return communicationStarted;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void stopLoginTimer(){
        doCountLoginTime=false;
    }

    public void registerLoginTimeOut(Handler handler) {
        loginTimeOutHandler=handler;
    }

    public long getLastCommandTimeStamp() {
        return lastCommandTimeStamp;
    }

    /**
     * Delegates to the current server and returns null when no connection has been set up.
     */
    public HLMessage getMessage(InputStream inputStream) {
        if (ipServer!=null) {
            return ipServer.getMessage(inputStream);
        }
        return null;
    }

    /**
     * Performs the byte send off the calling thread, so sendMessage can be called from the main
     * thread; ipServer has to be set by the time the task runs.
     */
    class MessageSender extends AsyncTask<HLMessage, Object, Boolean> {
        protected Boolean doInBackground(HLMessage... msg) {
            Log.i("AAA", "----> sending msg ID = "+msg[0].getMessageID());
            boolean success =ipServer.sendMessage(msg[0].asByteArray());
            return success;
        }
    }

    /**
     * Stops the previous server and closes the previous socket before a new connection takes
     * their place, so cleanUp() closes the one in use.
     */
    private void replaceSocket(Socket newSocket) {
        if (ipServer != null) {
            ipServer.stopCommandProcessing();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException closeEx) {
            closeEx.printStackTrace();
        }
        socket = newSocket;
    }

    /**
     * Local connection: it connects, swaps in the socket, starts the server, sends the connect
     * string, then logs in at once. Failures are only printed, with no status report.
     */
    private class SocketTask extends AsyncTask<ControllerDescriptor, Integer, Integer> {

        @Override
        protected Integer doInBackground(ControllerDescriptor... cd) {
            Socket socket = getSocket(cd[0]);
            if (socket != null) {
                replaceSocket(socket);
                try {
                    ipServer = null;
                    ipServer = new IPCommunicationServer(socket);
                    ipServer.startCommandProcessing();
                    connectServerSoft();

                    // A 16-byte array is not longer than 16, so createLoginMessage passes it
                    // through unchanged.
                    byte pwdArray[] = new byte[16];
                    MSG_CLIENT_LOGIN loginMsg = (MSG_CLIENT_LOGIN) createLoginMessage(pwdArray);
                    ipServer.sendMessage(loginMsg);

                } catch (SocketException se) {
                    se.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return 0;
        }
    }

    /**
     * Remote connection: it reports progress, connects, sends the connect string, then asks for
     * the challenge string, and the login follows later through remoteLogin. Each failure point
     * reports CONNECTION_STATUS_CANNOT_CONNECT_TO_REMOTE_SYSTEM.
     */
    private class RemoteControllerSocketTask extends AsyncTask<ControllerDescriptor, Integer, Integer> {

        @Override
        protected Integer doInBackground(ControllerDescriptor... cd) {
            reportStatus("Connecting to: " + cd[0].getName(), CONNECTION_STATUS_IN_PROGRESS);
            Socket socket = getSocket(cd[0]);
            if (socket != null) {
                replaceSocket(socket);
                try {
                    ipServer = null;
                    ipServer = new IPCommunicationServer(socket);
                    ipServer.startCommandProcessing();

                    connectServerSoft();

                    // request the challenge string from the controller
                    MSG_CHALLENGESTRING challengeMsg = MSG_CHALLENGESTRING.QUERY((short) 0);
                    sendMessage(challengeMsg);
                } catch (SocketException se) {
                    reportStatus("Connection failed - SocketException (RT)", CONNECTION_STATUS_CANNOT_CONNECT_TO_REMOTE_SYSTEM);
                    se.printStackTrace();
                } catch (IOException ex) {
                    reportStatus("Connection failed - IOException (RT)", CONNECTION_STATUS_CANNOT_CONNECT_TO_REMOTE_SYSTEM);
                    ex.printStackTrace();
                }
            } else {
                reportStatus("Could not connect to " + cd[0].getName(), CONNECTION_STATUS_CANNOT_CONNECT_TO_REMOTE_SYSTEM);
            }
            return 0;
        }

    }

    /**
     * Discovery: it points the descriptor at the resolved locator host on port 500, connects,
     * sends a gateway-data query naming the controller, and starts the login timer. If resolution
     * fails, the status is reported but the connect still runs with the descriptor's previous
     * address.
     */
    private class RemoteDiscoverySocketTask extends AsyncTask<ControllerDescriptor, Integer, Integer> {

        @Override
        protected Integer doInBackground(ControllerDescriptor... cd) {
            InetAddress ipAddressRemoteSystemLocator;
            try {
                reportStatus("Checking Connection", CONNECTION_STATUS_IN_PROGRESS);
                ipAddressRemoteSystemLocator = InetAddress.getByName("gateway-locator.example");
                // The descriptor is changed in place, so the caller's object keeps the locator
                // address and port afterwards.
                cd[0].setIPAddress(ipAddressRemoteSystemLocator);
                cd[0].setPort(500);
            } catch (UnknownHostException ue) {
                reportStatus("Could not resolve IP for gateway-locator.example", CONNECTION_STATUS_CANNOT_CONNECT_TO_DISCOVERY_SERVER);
                ue.printStackTrace();
            }

            reportStatus("Connecting to Discovery Server", CONNECTION_STATUS_IN_PROGRESS);
            Socket socket = getSocket(cd[0]);
            if (socket != null) {
                replaceSocket(socket);
                try {

                    reportStatus("Connecting to Gateway", CONNECTION_STATUS_IN_PROGRESS);
                    ipServer = null;
                    ipServer = new IPCommunicationServer(socket);
                    ipServer.startCommandProcessing();

                    MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA msgDiscovery = MSG_SERVICE_GDISCOVERY_GETGATEWAYDATA.QUERY((short) 0);

                    String controllerName = cd[0].getName();
                    msgDiscovery.setGatewayName(controllerName);
                    // The controller name is used both as the gateway name and as the login name.
                    msgDiscovery.setLoginName(controllerName);
                    // Reset before each attempt so a new discovery gets the full timeout; the
                    // timer starts before the query is sent.
                    connectionTimerTicksCount = 0;
                    doCountLoginTime = true;
                    // count login time once per second until the timeout is reached
                    connectionTimer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (doCountLoginTime) {
                                    connectionTimerTicksCount++;
                                    if (connectionTimerTicksCount > loginTimeOut) {
                                        doCountLoginTime = false;
                                        if (loginTimeOutHandler != null) {
                                            Message msg = new Message();
                                            msg.arg1 = 101;
                                            loginTimeOutHandler.sendMessage(msg);
                                        }
                                    }
                                    else {
                                        connectionTimer.postDelayed(this, 1000);
                                    }
                                } else {
                                    doCountLoginTime = false;
                                    connectionTimer.removeCallbacks(this);
                                }
                            }
                    }, 1000);

                    Log.i("AAA", "********************** sent GETAWAY QUERY");
                    sendMessage(msgDiscovery);
                } catch (SocketException se) {
                    reportStatus("Connection failed - SocketException (RD)", CONNECTION_STATUS_CANNOT_CONNECT_TO_REMOTE_SYSTEM);
                    se.printStackTrace();

                    // A connection failure sends the same arg1 101 as a timeout, so the timeout
                    // Handler receives one signal for both cases.
                    if (loginTimeOutHandler!=null) {
                        Message msg=new Message();
                        msg.arg1= 101;
                        loginTimeOutHandler.sendMessage(msg);
                    }

                } catch (IOException ex) {
                    reportStatus("Connection failed - IOException (RD)", CONNECTION_STATUS_CANNOT_CONNECT_TO_REMOTE_SYSTEM);
                    ex.printStackTrace();

                    if (loginTimeOutHandler!=null) {
                        Message msg=new Message();

                        msg.arg1= 101;
                        loginTimeOutHandler.sendMessage(msg);
                    }
                }
            }else {
                reportStatus("Could not connect to " + cd[0].getName(), CONNECTION_STATUS_CANNOT_CONNECT_TO_REMOTE_SYSTEM);
                // A failed connect also signals the timeout Handler with the same value, so the
                // caller stops waiting instead of sitting out the 21-second timer.
                if (loginTimeOutHandler!=null) {
                    Message msg=new Message();
                    msg.arg1= 101;
                    loginTimeOutHandler.sendMessage(msg);
                }

            }
            return 0;
        }

    }
}
