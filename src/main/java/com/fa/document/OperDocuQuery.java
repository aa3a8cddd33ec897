/*
 * Builds a DOCQUERY_SHOWPAGE request keyed by an operator ID and parses the reply into a Docu
 * object holding at most one line of document text. The constructor sets the command and the SHOW
 * list, setMessage appends credentials and OPERID to tpMessage, and parseRpyMsg reads the reply by
 * position. Its SHOW order differs from DocumentContentQuery, with FROZEN first and LASTPAGE
 * ninth. So setShow and parseRpyMsg here must be kept in step with each other, not with that
 * class.
 */
package com.fa.document;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Docu;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class OperDocuQuery extends TP {
	// 模块名，即本类的全限定类名
	static Class moduleClass;
		public static final String module =
	((moduleClass==null) ?
	(moduleClass=classForName("com.fa.document.OperDocuQuery"))
	:moduleClass).getName();
   
    /**
     *构造函数，
     *设置TP指令函数定义为DOCQUERY_SHOWPAGE(档案查询，索引数据预览）
     *setShow()定义了档案查询须返回的字段
     */
   public OperDocuQuery(){
     this.setCommand("DOCQUERY_SHOWPAGE");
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
          // Only operid goes through checkValue; username is appended as is. A password that is
          // not a String fails the cast and reaches the generic catch as GWY-00005.
          this.tpMessage=this.tpMessage+"OPERID  "+checkValue(mc.getobj("operid"))+this.getTPDelimiter();
		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"OperDocuQuery.setMessage()"+"Error!"+me.getMessage(),me);
		} catch (Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005","OperDocuQuery.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","OperDocuQuery.setMessage() other Error!"+e.getMessage(),e);
		}
	 }
	 
	 /**
	  *指定语法的SHOW部分，
	  */
	 public void setShow(){
		// Each SHOW line here matches one nextToken call in parseRpyMsg, in the same order;
		// reordering one without the other shifts every field.
		this.tpShow=this.tpShow+"SHOW DOCU.FROZEN"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW DOCU.ACTIVEFLAG"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW DOCU.OWNER"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW DOCU.DOCUGROUP"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW EXTERN(DOCU.DOCUID)"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW DOCU.DOCUNAME"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW DOCU.DOCUVERSION"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW DOCU.TITLE"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW LASTPAGE"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"FROM DOCUTEXT"+String.valueOf(this.getTPDelimiter());
      this.tpShow=this.tpShow+"SHOW TEXT"+String.valueOf(this.getTPDelimiter());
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
    
	Docu dc=new Docu();
   int lineTotCount=0;
	try{
	     //读取是否锁定
     dc.setDocuForzen(token.nextToken());
     //读取档案的有效状态
     dc.setActiveFlag(token.nextToken());
     //读取收文编号
     dc.setDocuOwner(token.nextToken());
     //读取档号
     dc.setDocuGroup(token.nextToken());
     //读取档案ID
     dc.setDocuID(token.nextToken());
     //读取档名
     dc.setDocuName(token.nextToken());
     //读取档案版本
     dc.setDocuVersion(token.nextToken());
     //读取档案标题
     dc.setTitil(token.nextToken());
      //读取是否有下页标志
    dc.setLastPage(token.nextToken());
    //读取档案索引项行数，只取第一行
      lineTotCount=Integer.parseInt(token.nextToken());
    // Unlike DocumentContentQuery, a single row is read and no delimiter is appended. For a count
    // of 4, rows two to four are left unread in the tokenizer. A count of 0 or less appends
    // nothing.
    if (lineTotCount>0){
     dc.appendToDocuText(token.nextToken());
     }
   
 
	      // The returned map holds only the key docu; every parsed field lives on the Docu.
	      tid.put("docu",dc);
	      return tid;
	} catch (Exception e){
		Log.logError("GWY-00004","OperDocuQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
		throw new ParserException("GWY-00004","OperDocuQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
	}
}

	//按类名加载类，找不到时抛出NoClassDefFoundError。
    static Class classForName(String className) {
      // A missing class becomes NoClassDefFoundError, so initialising the module field fails
      // instead of yielding a null name.
      try {
	return Class.forName(className);
    } catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }
}
