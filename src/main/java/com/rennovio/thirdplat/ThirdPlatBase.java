package com.rennovio.thirdplat;

/**
 * @ClassName: ThirdPlatBase
 * @Description: 第三方平台工具类的基类
 */
public class ThirdPlatBase {
}
