/*
 * Unchecked error that carries a message meant for the progress dialog as well as the usual detail
 * message and cause; the Throwable-only constructor leaves dlgMessage null, so callers of
 * getDlgMessage must allow for that.
 */
package com.dormerio.edifierconnect.asynctask;

public class ProgressErrorException extends RuntimeException
{
    private static final long serialVersionUID = 8031253455509079663L;

    private String dlgMessage;

    public ProgressErrorException(String dlgMessage, String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);

        this.dlgMessage = dlgMessage;
    }

    public ProgressErrorException(String dlgMessage, String detailMessage)
    {
        super(detailMessage);

        this.dlgMessage = dlgMessage;
    }

    public ProgressErrorException(Throwable ex)
    {
        super(ex);
    }

    public String getDlgMessage()
    {
        return this.dlgMessage;
    }
}
