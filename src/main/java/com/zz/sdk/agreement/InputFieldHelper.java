package com.zz.sdk.agreement;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

final class InputFieldHelper
{
    private InputFieldHelper()
    {
    }

    /**
     * No full-screen editor, so the landscape keyboard leaves the dialog in view.
     */
    static void setup(EditText field)
    {
        field.setImeOptions(field.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }
}
