/*
 * Sends one command and its text to a remote service over a TIBCO Rendezvous transport and returns
 * the parsed reply. callPromis frames the request with the inherited TPMessage formatter, then
 * sets the subject and sends it through the inherited TPTransaction methods. It strips the reply's
 * wrapper with trimMessage and parses the rest into a new TPMessage. Timing and size notes collect
 * in logMsg and are written once in the finally block.
 */
package com.fa.util;

import com.fa.exception.TPAdapterException;
import com.fa.exception.TPMessageException;
import com.fa.exception.TPTransactionException;
import com.tibco.tibrv.TibrvMsg;
import com.tibco.tibrv.TibrvTransport;

import java.sql.Timestamp;

/**
 * <p> The Class TPAdapter a Adapter for TPtransaction that message translate.</p>
 */
public class TPAdapter extends TPTransaction {
	/** 返回当前类的名称 */
    public static final String module = TPAdapter.class.getName();
    private int cnt = 0;

	/**
     * 调用promis程序方法.
     *
     * @param cmdparm " command "
     * @param msgparm " message "
     * @param domain  domain name 
     * @param service Tibco serivice 
     * @param network Tibco network
     * @param daemon  Tibco daemon
     * @param TimeoutInt Tibco setting timeout second for client waiting receive message 
     * @param inTransport is TibrvTransport Object
     * @return  返回TPMessage信息
     * @throws TPAdapterException Tp Adapter 异常
     */
    protected TPMessage callPromis(String cmdparm, String msgparm, String domain,
                                   String service, String network, String daemon, int TimeoutInt, TibrvTransport inTransport)
            throws TPAdapterException {    	
        TPMessage OutTPMessage = new TPMessage();
        TPMessage InTPMessage = new TPMessage();
        TibrvTransport transport = null;
		String logMsg = "";
        try {
        	OutTPMessage.fmtTPMsg(cmdparm, msgparm);
            // A valid caller transport is reused. Otherwise a new one is built from service,
            // network and daemon, and that one is destroyed in the finally block.
            if (inTransport.isValid())
            	transport = inTransport;
            else
            	transport = creTransPort(service, network, daemon);
	            TibrvMsg sendMsg = new TibrvMsg();
            // The send subject joins domain and command with a dot, so domain "A" and command "B"
            // give "A.B".
            sendMsg = setSubject(sendMsg, domain + "." + cmdparm);
			long tpStartTime = System.currentTimeMillis();
			long msgBytes = OutTPMessage.getTPMessage().length();
			logMsg += "tpmessage[" + cmdparm + "]";
			logMsg += " starttime[" + new Timestamp(tpStartTime) + "]";
			logMsg += " tpmsgbytes[" + msgBytes + "]";

            	String strTmps = callServer(sendMsg, transport, OutTPMessage.getTPMessage(), TimeoutInt);
        
			long tpEndTime = System.currentTimeMillis();
			long resultMsgBytes = strTmps.length();
			logMsg += " endtime[" + new Timestamp(tpEndTime) + "]";
			logMsg += " replymsgbytes[" + resultMsgBytes + "]";
			logMsg += " totaltimes[" + (tpEndTime - tpStartTime) + "ms]";
			strTmps = trimMessage(strTmps);

            	InTPMessage.fmtTPMsg(strTmps);
            	return InTPMessage;
        }catch (TPMessageException me) {
			logMsg += " tpmsgexception";
            me.printStackTrace();
            throw new TPAdapterException(me.getErrCode(), me.getMessage(), me);
        } catch (TPTransactionException te) {
			logMsg += " timeout";
            // Transport creation, subject and request failures land here, including GWY-00017 when
            // no reply comes back; their error code is kept and an invalid transport is destroyed.
            if (transport != null && !transport.isValid()) transport.destroy();
            te.printStackTrace();
            throw new TPAdapterException(te.getErrCode(), te.getMessage(), te);
        } catch (Exception ee) {
			logMsg += " exception";
            if (transport != null && !transport.isValid()) transport.destroy();
            ee.printStackTrace();
            Log.logError("GWY-00014","TPAdapter.callPromis() error: "+ee.getStackTrace(),module,ee);
            throw new TPAdapterException("GWY-00014",
                    "CTPAdapter.callPromis() Unexpected Error!" + ee.getMessage(), ee);
        }
		finally {
			Log.tpInfo(logMsg, module);
			// Runs on success and failure alike. It destroys only a transport made inside this
			// call, and only while that transport is still valid, so the caller's transport stays
			// open.
			if (transport != null && transport != inTransport && transport.isValid()) transport.destroy();
		}
    }

	/**
     * 将得到的消息进一步裁减，得到类似中心系统正常输出信息.
     *
     * @param msgparm " message "
     * @return String
     */
    private String trimMessage(String msgparm){
		int headlength = 8;
		int endlength = 3;

		// Drops the first 8 and last 3 characters before the text is parsed as header plus body;
		// 20 characters keep indices 8 to 16, and under 11 characters substring throws, reported
		// as GWY-00014.
		msgparm = msgparm.substring(headlength, msgparm.length() - endlength);

		return msgparm;
	}
}
