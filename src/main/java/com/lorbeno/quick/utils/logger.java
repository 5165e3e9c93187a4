/*
 * Prints info messages to standard output and errors to standard error, each with a fixed prefix
 * tag.
 */
package com.lorbeno.quick.utils;

/**
 * 简易的日志处理方案
 */
public class logger {

    public static void info(String msg){
        System.out.println("【华为SDK日志】:"+msg);
    }

    public static void error(String msg){
        System.err.println("【华为SDK日志】:"+msg);
    }


}
