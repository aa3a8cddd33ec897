package com.fa.util;

import com.fa.exception.TPAdapterException;
import com.fa.exception.TPTransactionException;
import com.tibco.tibrv.Tibrv;
import com.tibco.tibrv.TibrvException;
import com.tibco.tibrv.TibrvMsg;
import com.tibco.tibrv.TibrvRvdTransport;
import com.tibco.tibrv.TibrvTransport;

import java.sql.Timestamp;

/* -----------------------------------------------------
   TPTransaction.java - Class to asseble incoming and
   out going message.
 --------------------------------------------------------*/

public class TPTransaction extends TPMessage {
    public static final String module = TPTransaction.class.getName();
    

	/**
     * 关闭Tibrv.
     *
     * @throws TPAdapterException Tp Adapter 异常
     */
    protected void exit() throws TPAdapterException {
		try {
				
			// Closes the Tibrv environment. A failure is logged and rethrown as GWY-00013.
			Tibrv.close();
		} catch (TibrvException ee) {
                System.err.println("Failed to exit Tibrv in native implementation:");
                Log.logError("GWY-00013", "TPTransaction.exit() error: "+ee.getMessage(),module,ee);
				throw new TPAdapterException("GWY-00013", "TPTransaction.exit() error!"+ee.getMessage(), ee);
		}

    }

	/**
     * 创建Tibco传送对像.
     *
     * @param service Tibco serivice 
     * @param network Tibco network
     * @param daemon  Tibco daemon
     * @throws TPTransactionException Tp Transaction 异常
     * @return   com.tibco.tibrv.TibrvTransport Tibco transport 对像
     */
    protected TibrvTransport creTransPort(String service, String network, String daemon) 
		throws TPTransactionException {
		TibrvTransport transport = null;
		try {
			// TibrvException is wrapped as GWY-00009. callPromis logs any TPTransactionException
			// with the tag "timeout".
			transport = new TibrvRvdTransport(service, network, daemon);
			return transport;
		} catch (TibrvException te) {
            System.err.println("Failed to create TibrvRvdTransport:");
            Log.logError("GWY-00009", "creTransPort() error: "+te.getMessage(),module,te);
			throw new TPTransactionException("GWY-00009", "CTPTransaction.creTransPort() error!" + te.getMessage(), te);
		}
    }

	/**
     * 设置subject.
     *
     * @param rvmsg " com.tibco.tibrv.TibrvMsg 对像"
     * @param subject Tibco Subject
     * @throws TPTransactionException Tp Transaction 异常
     * @return   com.tibco.tibrv.TibrvMsg Tibco MSG 对像
     */
	public TibrvMsg setSubject(TibrvMsg rvmsg, String subject) throws TPTransactionException
        {
				try {
					rvmsg.setSendSubject(subject);
				} catch (TibrvException se) {
					System.err.println("Failed to set send subject:");
                    Log.logError("GWY-00010", "setSubject() error: "+se.getMessage(),module,se);
					throw new TPTransactionException("GWY-00010", "CTPTransaction.setSubject() error!"+se.getMessage(), se);
				}

				// Returns the same message object, so the call can be chained.
				return rvmsg;
        }

	/**
     * 调用Tibco的sendRequest 发送消息.
     *
     * @param rvmsg " com.tibco.tibrv.TibrvMsg 对像"
     * @param transport " com.tibco.tibrv.TibrvTransport 对像"
     * @param message  发送的消息内容
     * @param timeoutsecond Tibco setting timeout second
     * @throws TPTransactionException Tp Transaction 异常
     * @return  发送后返回的消息内容
     */
    protected String callServer(TibrvMsg rvmsg, TibrvTransport transport, String message, int timeoutsecond) 
		throws TPTransactionException {
		String strTmps=null;
		String sendOut = "Sending Out Begin ---------------------------\n";
		String recivedRpy = "Received Reply ---------------------------\n";
		
    	try  {
			if( Config.traceLog() )
				Log.TraceInfo(sendOut + message);			

			// The outgoing text is carried in the field named "DATA".
			rvmsg.add("DATA", message);

			TibrvMsg replyMsg = null;

			// An invalid transport skips the send and leaves replyMsg null. That is then reported
			// as GWY-00017, the same as a reply timeout.
			if( transport.isValid() )
			{
				// sendRequest returns null when no reply arrives within the timeout, in seconds.
				replyMsg = transport.sendRequest( rvmsg, timeoutsecond );
			}

			if( replyMsg == null )
				throw new TPTransactionException("GWY-00017", "Waitting Reply Timeout" );

			String msg = "sendsubject[" + replyMsg.getSendSubject() + "] " 
		  				  + (new Timestamp( System.currentTimeMillis() )).toString();

			Log.tpInfo( msg, module);

			// This is the whole reply message in text form, not just one field. callPromis strips
			// 8 leading and 3 trailing characters from it.
			strTmps = replyMsg.toString();

			if( Config.traceLog() )
				Log.TraceInfo(recivedRpy + strTmps);

		}catch(TPTransactionException te) {
			// Rethrown unchanged so the timeout keeps its GWY-00017 code instead of becoming
			// GWY-00011.
			throw te;
		}catch(TibrvException ce) {
       		ce.printStackTrace();
       		Log.logError("GWY-00011", "callServer() error: "+ce.getCause(),module,ce);
       		throw new TPTransactionException("GWY-00011", "CTPTransaction.callServer() error!"+ce.getMessage(), ce);
       	}
		catch(Exception ee) {
       		ee.printStackTrace();
       		Log.logError("GWY-00011", "callServer() error: "+ee.getCause(),module,ee);
       		throw new TPTransactionException("GWY-00011", "CTPTransaction.callServer() error!"+ee.getMessage(), ee);
       	}
       	
        return strTmps;
    }
}
