/*
 * Receives the built descriptor for the event proto file and stores it in
 * EventProtos.fileDescriptor. It returns null, so no extensions are registered.
 */
package com.netease.next.tvgame.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

class EventDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
      EventProtos.fileDescriptor = root;
      return null;
    }
  }
