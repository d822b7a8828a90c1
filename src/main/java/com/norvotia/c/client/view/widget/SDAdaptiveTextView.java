/*
 * A TextView that re-breaks its own text with explicit newlines, so each line is filled character
 * by character up to the width inside the padding. setAdaptiveText stores the text, then replaces
 * it with the rebuilt version. The view must already be laid out, because a width of 0 or less
 * returns the text unchanged.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SDAdaptiveTextView extends AppCompatTextView {
    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setAdaptiveText(String content){
        setText(content);
        // The first setText lets adaptiveText read the new content back from the view.
        setText(adaptiveText(this));
    }
    /*
     * 自动换行,但不留下半个字，目前不支持英文单词换行，要判断有没有英文硬换好像看起来很奇怪
     * width为0时返回原字符串
     */
    private String adaptiveText(TextView textView){

        String oldText = textView.getText().toString();
        Paint paint = textView.getPaint();
        StringBuilder newText = new StringBuilder();
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(); //要显示的宽度，实际有效宽度是要减去padding的，否则一半的汉字会留在原地
        if (width <= 0) {
            return oldText;
        }
        float temp_width = 0;
        oldText = oldText.replaceAll("\r","");    /*一般认为\n就够了，\r\n 是window的，*nix只有\n，\r\n重复处理就多出换行了*/
        // split drops trailing empty strings, so blank lines at the end of the text are lost.
        String[] oldTextLines = oldText.split("\n");
        for(String line : oldTextLines){
            // Lines that already fit are copied whole.
            if(paint.measureText(line)<=width){                //如果根本不需要换行
                newText.append(line).append("\n");
            }else{                                                      //下面开始一个汉字一个汉字的加,根据宽度加\n,生成newText
                temp_width=0;
                for(int i=0;i!=line.length();i++){
                    char ch = line.charAt(i);
                    temp_width = temp_width + paint.measureText(String.valueOf(ch));
                    // A character is kept while the running width still fits, or when it is the
                    // first on its line. A glyph wider than the view therefore gets a line of its
                    // own instead of being retried forever.
                    if(temp_width<=width || temp_width==paint.measureText(String.valueOf(ch))){
                        newText.append(ch);
                    }else{
                        newText.append("\n");
                        // Stepping back makes the loop retry the same character at the start of
                        // the new line.
                        i--;
                        temp_width = 0;
                    }
                }
                newText.append("\n");
            }
        }
        // Drops the newline appended after the last line.
        return newText.length() > 0 ? newText.substring(0, newText.length() - 1) : "";
    }
}
