/*
 * Builds a PRODOCU_LIST request that looks up a document in the document set either by external ID
 * or by name, and reads the first matching record from the reply into a flat map. The constructor
 * sets the command and the SHOW list. setMessage adds credentials and the WHERE condition to
 * tpMessage. parseRpyMsg then reads a record count followed by the fields in SHOW order. Both
 * methods report failures as ParserException.
 */
package com.fa.document;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询档案信息
 * 本类定义了，向FA系统发起档案查询信息的传出指令，以及FA系统响应结果文本中数据的解析
 */
public class DocumentQuery extends TP{
	// 模块名，即本类的全限定类名
	static Class moduleClass;
	public static final String module =
	((moduleClass==null) ?
	(moduleClass=classForName("com.fa.document.DocumentQuery"))
	:moduleClass).getName();

     /**
      *构造函数，
      *设置TP指令函数定义为PRODOCU_LIST(档案列表查询）
      *setShow()定义了档案查询须返回的字段
      */
    public DocumentQuery(){
      this.setCommand("PRODOCU_LIST");
      this.setShow();
    }

    /**
     * @param TID Map 框架传递的Map型对象
     * @throws ParserException
     * 本函数定义了向FA传送的TP指令内容部分
     */
     public  void setMessage(Map TID)
     throws ParserException{
    MapChecker mc=new MapChecker(TID);
		try{
	       this.tpMessage=this.tpMessage+"USERID "+mc.getobj("username")+this.getTPDelimiter();
               this.tpMessage=this.tpMessage+"PWD "+(String)mc.getobj("password")+this.getTPDelimiter();
               this.tpMessage=this.tpMessage+"FROM DOCUSET  "+this.getTPDelimiter();
               //docuid中含有'.'时按档案ID查询，否则按档名查询有效档案
              String docu=(String)mc.getobj("docuid");
              // The value is embedded inside single quotes, so it is checked before either branch
              // builds the WHERE clause. A rejected value raises IllegalArgumentException, which
              // the generic catch turns into GWY-00005.
              checkQuotedValue(docu);
                   // The test is greater than zero, not -1. "A.1" gives 1 and queries
                   // EXTERN(DOCUID)='A.1'. "ABC", or ".1" with its dot at index 0, queries
                   // DOCUNAME and is restricted to ACTIVEFlag 'A'.
                   if (docu.indexOf(".")>0){
                   	this.tpMessage=this.tpMessage+"WHERE EXTERN(DOCUID)='"+docu+"'"+this.getTPDelimiter();
                   }else{
                   	this.tpMessage=this.tpMessage+"WHERE DOCUNAME='"+docu+"'"+" AND  ACTIVEFlag='A'"+this.getTPDelimiter();
                  }
		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"DocumentQuery.setMessage()"+"Error!"+me.getMessage(),me);
		} catch (Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005","DocumentQuery.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","DocumentQuery.setMessage() other Error!"+e.getMessage(),e);
		}
    }

     /**
      *指定语法的SHOW部分，
      */
     public void setShow(){
       this.tpShow=this.tpShow+"SHOW DOCUGROUP"+String.valueOf(this.getTPDelimiter());
       this.tpShow=this.tpShow+"SHOW EXTERN(DOCUID)"+String.valueOf(this.getTPDelimiter());
       this.tpShow=this.tpShow+"SHOW DOCUNAME"+String.valueOf(this.getTPDelimiter());
       this.tpShow=this.tpShow+"SHOW TITLE"+String.valueOf(this.getTPDelimiter());
       this.tpShow=this.tpShow+"SHOW OWNER"+String.valueOf(this.getTPDelimiter());
       this.tpShow=this.tpShow+"SHOW ACTIVEFLAG"+String.valueOf(this.getTPDelimiter());
       this.tpShow=this.tpShow+"SHOW EXTERN(FROZEN)"+String.valueOf(this.getTPDelimiter());
       this.tpShow=this.tpShow+"END"+String.valueOf(this.getTPDelimiter());
      }

      /**
       *对查询返回的TP语句的数据进行解析。
       * @param token DataTokenizer
       * @return Map
       * @throws ParserException
       */
     public  Map parseRpyMsg(DataTokenizer token) throws ParserException{
     HashMap tid=new HashMap();
     int docuSetNum=0;
	try{
	        
                // The first reply token is the number of matching records; a non-numeric value
                // throws and becomes GWY-00004.
                docuSetNum=Integer.parseInt(token.nextToken());

                // Only the first record's seven fields are read, in setShow order. With a count of
                // 0 the returned map is empty, and any further records stay unread in the
                // tokenizer.
                if (docuSetNum>0){
		//档号
		  tid.put("docugroup",token.nextToken());
		//档案ID
		 tid.put("docuid",token.nextToken());
		//档名
		  tid.put("docuname",token.nextToken());
		//档案标题
		  tid.put("title",token.nextToken());
		//收文编号
		  tid.put("owner",token.nextToken());
		//档案有效状态
		  tid.put("activeflag",token.nextToken());
		 //是否锁定
		  tid.put("forzen",token.nextToken());
              }
	      return tid;
	} catch (Exception e){
		Log.logError("GWY-00004","DocumentQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
		throw new ParserException("GWY-00004","DocumentQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
	}
  }

   /**
    *检查将放入单引号条件中的值，不允许含有单引号或TP分隔符。
    */
   private void checkQuotedValue(String value) {
    String delimiter=String.valueOf(this.getTPDelimiter());
    if (value.indexOf('\'')>=0
        || (delimiter.length()>0 && value.indexOf(delimiter)>=0)){
        throw new IllegalArgumentException("invalid docuid: "+value);
    }
   }

   /**
    *按类名加载类，找不到时抛出NoClassDefFoundError。
    */
   static Class classForName(String className) {
    try {
	return Class.forName(className);
    } catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }
}
