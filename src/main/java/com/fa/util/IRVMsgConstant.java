package com.fa.util;

public interface IRVMsgConstant {
    /**
     * Field type codes. The numbers are fixed and not consecutive (4 to 6 and 14 to 31 are
     * unused), so they cannot serve as array indexes.
     */
    public static final int RVMSG_BADDATA  = 0;
    public static final int RVMSG_RVMSG    = 1;
    public static final int RVMSG_SUBJECT  = 2;
    public static final int RVMSG_DATETIME = 3;
    public static final int RVMSG_OPAQUE   = 7;
    public static final int RVMSG_STRING   = 8;
    public static final int RVMSG_BOOLEAN  = 9;
    public static final int RVMSG_IPDATA   = 10;                       /* IP address */
    public static final int RVMSG_INT      = 11;                       /* Signed 32 Bit. */
    public static final int RVMSG_UINT     = 12;                       /* Unsigned 32 Bit. */
    public static final int RVMSG_REAL     = 13;                       /* Eight byte IEEE float */
    public static final int RVMSG_ENCRYPTED= 32;

    /**
     * VAR_BAD lies outside the 0 to 10 range of the value type codes below.
     */
    public static final int VAR_BAD  = -1;
    public static final int VAR_NULL = 0; /* No value. Invalid. */
    public static final int VAR_BYTE = 1; /* 8 bit signed integer. */
    public static final int VAR_INT  = 2; /* 16 bit signed integer. */
    public static final int VAR_LNG  = 3; /* 32 bit signed integer. */
    public static final int VAR_FLT  = 4; /* 32 bit IEEE Real */
    public static final int VAR_DBL  = 5; /* 64 bit IEEE Real */
    public static final int VAR_CUR  = 6; /* 64 bit fixed point number @ fixed scale 2. */
    public static final int VAR_DATE = 7; /* Date is 8 byte IEEE real. */
    public static final int VAR_STR  = 8; /* NULL terminated string */
    public static final int VAR_OPQ = 9; /* Raw opaque data. */
    public static final int VAR_BOOL = 10; /* Boolean value (True or false.) */

    public static final int RV_ONCE_ONLY = 0;
    public static final int RV_REPEATING = 1;

}
