/*
 * Receives the built descriptor for the ntv proto file and stores it in NtvProtos.fileDescriptor.
 * It returns null, so no extensions are registered.
 */
package com.netease.next.tvgame.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

class NtvDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
      NtvProtos.fileDescriptor = root;
      return null;
    }
  }
