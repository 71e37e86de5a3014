package unnamed;

import java.util.Arrays;

// 字符数值表 - 将ASCII字符映射为0-35的数值（0-9、A-Z、a-z），其余字符为-1
public abstract class HexTable
{
    public static final byte[] DECODE_TABLE;
    
    // 静态代码块 - 类加载时自动执行，初始化解析表
    static {
        // 创建128个字节的数组，对应ASCII码表的前128个字符
        // 数组索引 = 字符的ASCII值，数组值 = 该字符对应的数值（0-35）或-1（无效字符）
        final byte[] decode_TABLE = new byte[128];
        
        // 用-1填充数组，表示所有字符初始都是无效的
        Arrays.fill(decode_TABLE, (byte)(-1));
        
        // 将数字0-9转换为对应的数值（和普通十进制一样）
        for (int i = 0; i < 10; ++i) {
            // (i + 48) 即数字i对应字符的ASCII值，作为数组索引
            // (byte)i 将int类型的i转换为byte类型存储，作为数组的值
            decode_TABLE[i + 48] = (byte)i;
            // 例如：数字'0'的ASCII值是48，'1'的ASCII值是49，依此类推
        }
        
        // 将大写字母A-Z和小写字母a-z都转换为10-35的数值
        for (int j = 0; j < 26; ++j) {
            // (byte)(j + 10) 计算结果：A/a=10, B/b=11, C/c=12... Z/z=35
            // j+10举例：j=0时为10（对应'A'和'a'），j=1时为11（对应'B'和'b'），依此类推
            final byte b = (byte)(j + 10);
            
            // 大写字母处理：'A'(65) = 10, 'B'(66) = 11... 'Z'(90) = 35
            // (j + 65)将j转换为大写字母的ASCII值，65是'A'的ASCII值
            decode_TABLE[j + 65] = b;
            
            // 小写字母处理：'a'(97) = 10, 'b'(98) = 11... 'z'(122) = 35
            // (j + 97)将j转换为小写字母的ASCII值，97是'a'的ASCII值，它和大写字母A-Z对应
            decode_TABLE[j + 97] = b;
            // 例如：'A'的ASCII值是65，十进制值是10；'a'的ASCII值是97，十进制值也是10
        }
        
        // 将初始化完成的表赋给静态字段
        DECODE_TABLE = decode_TABLE;
    }
}
